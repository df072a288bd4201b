/*
 * SQLite helper for users.db. user_table holds one row per profile with its body figures and daily
 * targets, and the single row marked isCurrent is the profile the app shows. insertUser moves that
 * mark, and updateProfile recomputes the targets through CalorieCalculator. user_tracker holds
 * usage counters whose columns come from TRACKER_COLUMNS, and incrementCounter adds to them on the
 * table's lowest-id row.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.calendar.CalorieCalculator;
import app.common.core.model.UserTracker;
import app.model.ListItem;

/**
 * The users database: user_table (profile and daily targets) and user_tracker (usage counters).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The user_tracker columns in table order. onCreate builds the table from this array and
     * incrementCounter accepts only these names. Existing databases keep their old table, because
     * onUpgrade is empty.
     */
    public static final String[] TRACKER_COLUMNS = {"COL_POSHTIBANICOUNT", "COL_MAINCOUNT", "COL_DIABETCOUNT",
            "COL_ASHPAZICOUNT", "COL_FRUIYSCOUNT", "COL_DAMNOSHCOUNT", "COL_GIYAHCOUNT", "COL_ARAGCOUNT", "COL_BIMARICOUNT",
            "COL_CHALESHCOUNT", "COL_REGIMECOUNT", "COL_HADAFCOUNT", "COL_EXPERTSETTINGCOUNT", "COL_REPORTOFWEIGHTCOUNT",
            "COL_GHAMSHOMARCOUNT", "COL_DRUGSCOUNT", "COL_SPORTCOUNT", "COL_REPORTCOUNT", "COL_FOODSCOUNT",
            "COL_EXERSIZECOUNT", "COL_MADANICOUNT", "COL_HADAFVAZNITRACKER", "COL_REPORTHADAFCOUNT",
            "COL_HADAFVARZESHITRACKER", "COL_BEKAHESHEVAZNKOMAKKONAD", "COL_BACKUPCOUNT", "COL_EXTRA"};

    /** Filled by the caller that reads user_tracker. */
    public List<UserTracker> trackerList = new ArrayList<>();

    public DatabaseHelper(Context context) {
        super(context, "users.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, isCurrent INTEGER,"
                + " jensiyat INTEGER, age INTEGER, weight REAL, activity INTEGER, height INTEGER, calorieinday REAL,"
                + " suger REAL, carb REAL, salt REAL, fat REAL, fiber REAL, protein REAL, reng INTEGER,"
                + " waist REAL, hip REAL, chest REAL, arm REAL, thigh REAL)");
        StringBuilder sql = new StringBuilder("CREATE TABLE user_tracker (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : TRACKER_COLUMNS) {
            // Every column is INTEGER DEFAULT 0 except COL_HADAFVAZNITRACKER, which is TEXT; the
            // statement starts CREATE TABLE user_tracker (id INTEGER PRIMARY KEY AUTOINCREMENT,
            // COL_POSHTIBANICOUNT INTEGER DEFAULT 0, and so on.
            sql.append(", ").append(column).append(column.equals("COL_HADAFVAZNITRACKER") ? " TEXT" : " INTEGER DEFAULT 0");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ListItem> getAllUsers() {
        List<ListItem> users = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite returns; getCurrentUser
        // relies only on the isCurrent flag, not on position.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM user_table", null);
        while (c.moveToNext()) {
            ListItem u = new ListItem();
            u.id = c.getInt(c.getColumnIndexOrThrow("id"));
            u.name = c.getString(c.getColumnIndexOrThrow("name"));
            u.isCurrent = c.getInt(c.getColumnIndexOrThrow("isCurrent"));
            // Columns keep their stored names, such as jensiyat for gender and suger for sugar,
            // and any new query must use those names.
            u.gender = c.getInt(c.getColumnIndexOrThrow("jensiyat"));
            u.age = c.getInt(c.getColumnIndexOrThrow("age"));
            u.weight = c.getFloat(c.getColumnIndexOrThrow("weight"));
            u.activityLevel = c.getInt(c.getColumnIndexOrThrow("activity"));
            u.height = c.getInt(c.getColumnIndexOrThrow("height"));
            u.calorieInDay = c.getFloat(c.getColumnIndexOrThrow("calorieinday"));
            u.sugar = c.getFloat(c.getColumnIndexOrThrow("suger"));
            u.carb = c.getFloat(c.getColumnIndexOrThrow("carb"));
            u.salt = c.getFloat(c.getColumnIndexOrThrow("salt"));
            u.fat = c.getFloat(c.getColumnIndexOrThrow("fat"));
            u.fiber = c.getFloat(c.getColumnIndexOrThrow("fiber"));
            u.protein = c.getFloat(c.getColumnIndexOrThrow("protein"));
            u.reng = c.getInt(c.getColumnIndexOrThrow("reng"));
            u.waist = c.getFloat(c.getColumnIndexOrThrow("waist"));
            u.hip = c.getFloat(c.getColumnIndexOrThrow("hip"));
            u.chest = c.getFloat(c.getColumnIndexOrThrow("chest"));
            u.arm = c.getFloat(c.getColumnIndexOrThrow("arm"));
            u.thigh = c.getFloat(c.getColumnIndexOrThrow("thigh"));
            users.add(u);
        }
        c.close();
        return users;
    }

    public List<ListItem> getUsers() {
        return getAllUsers();
    }

    public List<ListItem> getListItems() {
        return getAllUsers();
    }

    /** Stores a user and makes it the current one; returns its id. */
    public long insertUser(ListItem u) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues current = new ContentValues();
        current.put("isCurrent", 0);
        // Clearing the flag on every row first means that after the insert the new user is the
        // only current one. If the insert fails, no row stays current and the id is -1.
        db.update("user_table", current, null, null);
        ContentValues v = rowValues(u);
        v.put("isCurrent", 1);
        u.id = (int) db.insert("user_table", null, v);
        u.isCurrent = 1;
        return u.id;
    }

    /** Every column of the user's row but id and isCurrent. */
    private static ContentValues rowValues(ListItem u) {
        // isCurrent is left out so that updateProfile's update never changes which user is
        // current.
        ContentValues v = new ContentValues();
        v.put("name", u.name);
        v.put("jensiyat", u.gender);
        v.put("age", u.age);
        v.put("weight", u.weight);
        v.put("activity", u.activityLevel);
        v.put("height", u.height);
        v.put("calorieinday", u.calorieInDay);
        v.put("suger", u.sugar);
        v.put("carb", u.carb);
        v.put("salt", u.salt);
        v.put("fat", u.fat);
        v.put("fiber", u.fiber);
        v.put("protein", u.protein);
        v.put("reng", u.reng);
        v.put("waist", u.waist);
        v.put("hip", u.hip);
        v.put("chest", u.chest);
        v.put("arm", u.arm);
        v.put("thigh", u.thigh);
        return v;
    }

    /** The user the app shows (isCurrent 1), or null. */
    public ListItem getCurrentUser() {
        // Reads all users and returns the first flagged one, so each call loads every profile.
        for (ListItem u : getAllUsers()) {
            if (u.isCurrent == 1) return u;
        }
        return null;
    }

    /** Writes the user's name and figures, with the daily targets computed from those figures. */
    public void updateProfile(ListItem u) {
        // The recomputed targets overwrite any value set by updateCalorie. For gender 0, 70 kg,
        // 175 cm, 30 years and level 3, the BMR is 1648.75, and times 1.55 that is about 2555.6
        // kcal. This gives about 319.4 g carbohydrate, 127.8 g protein, 85.2 g fat, 63.9 g sugar,
        // 35.8 g fiber and 5 g salt.
        CalorieCalculator c = new CalorieCalculator(u.gender, u.weight, u.height, u.age, u.activityLevel);
        u.calorieInDay = c.getCalorie();
        u.sugar = c.getSugar();
        u.carb = c.getCarb();
        u.salt = c.getSalt();
        u.fat = c.getFat();
        u.fiber = c.getFiber();
        u.protein = c.getProtein();
        // rowValues writes every column, circumferences included, so u must carry current values
        // or updateDorha's figures are replaced; an id with no row changes nothing.
        getWritableDatabase().update("user_table", rowValues(u), "id = ?", new String[]{String.valueOf(u.id)});
    }

    /** Writes the circumferences that are not 0 into the user's row. */
    public void updateDorha(int userId, float chest, float waist, float hip, float arm, float thigh) {
        ContentValues v = new ContentValues();
        if (chest != 0) v.put("chest", chest);
        if (waist != 0) v.put("waist", waist);
        if (hip != 0) v.put("hip", hip);
        if (arm != 0) v.put("arm", arm);
        if (thigh != 0) v.put("thigh", thigh);
        // All zeros write nothing; an id without a row changes nothing, and unlike
        // DataStore.saveDorha no row is created.
        if (v.size() > 0) {
            getWritableDatabase().update("user_table", v, "id = ?", new String[]{String.valueOf(userId)});
        }
    }

    public void updateCalorie(int userId, float kcal) {
        ContentValues v = new ContentValues();
        // Only calorieinday changes; the nutrient targets stay at their last computed values until
        // updateProfile runs again.
        v.put("calorieinday", kcal);
        getWritableDatabase().update("user_table", v, "id = ?", new String[]{String.valueOf(userId)});
    }

    public void resetCalorie(int userId, float kcal) {
        updateCalorie(userId, kcal);
    }

    /** Adds one to a usage counter of user_tracker (row 1, created on first use). */
    public void incrementCounter(String column) {
        // Unknown names and the TEXT column return silently, so only names from TRACKER_COLUMNS
        // ever reach the SQL string built below.
        if (!Arrays.asList(TRACKER_COLUMNS).contains(column) || column.equals("COL_HADAFVAZNITRACKER")) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("SELECT id FROM user_tracker ORDER BY id LIMIT 1", null);
        boolean exists = c.moveToFirst();
        c.close();
        if (!exists) {
            // The first use creates the row. SQLite needs at least one named column for an insert
            // with no values, hence COL_EXTRA as the null column; the other counters start at
            // their default 0.
            db.insert("user_tracker", "COL_EXTRA", new ContentValues());
        }
        // MIN(id) picks the same row the SELECT found, so every counter lives on one row; for
        // example COL_MAINCOUNT at 4 becomes 5.
        db.execSQL("UPDATE user_tracker SET " + column + " = " + column + " + 1 WHERE id = (SELECT MIN(id) FROM user_tracker)");
    }
}
