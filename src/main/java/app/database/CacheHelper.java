/*
 * SQLite helper for water.db that counts half glasses by storing one row with amount 1 per unit.
 * getFoods returns the rows as Food objects and units sums them. addWater checks that sum against
 * MAX_UNITS before writing, and removeWater checks it against zero.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.fitness.core.models.Food;

/**
 * Water drunk per user and Persian date, one row per half glass (table water).
 */
public class CacheHelper extends SQLiteOpenHelper {
    /** 32 half glasses = 16 glasses, the most formatWaterGlasses names. */
    public static final int MAX_UNITS = 32;

    public CacheHelper(Context context) {
        super(context, "water.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE water (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, date TEXT, amount INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Food> getFoods(String date, int userId) {
        List<Food> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, userId, date, amount FROM water WHERE date = ? AND userId = ? ORDER BY id",
                new String[]{date, String.valueOf(userId)});
        while (c.moveToNext()) {
            Food f = new Food();
            f.id = c.getInt(0);
            f.userId = c.getInt(1);
            f.date = c.getString(2);
            // The amount column is carried in the Food's calories field, which units then sums.
            f.calories = c.getInt(3);
            list.add(f);
        }
        c.close();
        return list;
    }

    private int units(String date, int userId) {
        int total = 0;
        for (Food f : getFoods(date, userId)) total += f.calories;
        return total;
    }

    /** Adds a half glass; false when the day already holds MAX_UNITS. */
    public boolean addWater(String date, int userId) {
        // At 31 stored units this inserts the 32nd; at 32 it writes nothing and returns false.
        if (units(date, userId) >= MAX_UNITS) return false;
        ContentValues v = new ContentValues();
        v.put("userId", userId);
        v.put("date", date);
        v.put("amount", 1);
        getWritableDatabase().insert("water", null, v);
        return true;
    }

    /** Removes the last half glass; false when the day holds none. */
    public boolean removeWater(String date, int userId) {
        List<Food> rows = getFoods(date, userId);
        // units reads the same rows again; with 0 rows the method returns before rows.get could be
        // reached with index -1.
        if (units(date, userId) <= 0) return false;
        // rows is ordered by id, so its last element is the most recently added unit of that day,
        // and only that single row is deleted.
        getWritableDatabase().delete("water", "id = ?", new String[]{String.valueOf(rows.get(rows.size() - 1).id)});
        return true;
    }
}
