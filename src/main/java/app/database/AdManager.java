/*
 * SQLite helper for diary.db, which holds one diary table. getEntries reads one user's rows for
 * one date in the order they were added, and addEntry writes a row and copies the new id back into
 * the item. Dates are matched as exact text, so readers and writers must use the same format, such
 * as DateConverter's yyyy/MM/dd.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.jazireh.core.model.DiaryItem;

/**
 * The daily diary ("what I ate / what I did") per user and Persian date (table diary).
 * Foods have positive calories, activities negative ones.
 */
public class AdManager extends SQLiteOpenHelper {

    public AdManager(Context context) {
        super(context, "diary.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when diary.db does not exist yet; with version 1 and an empty
        // onUpgrade, a changed CREATE statement reaches only fresh installs.
        db.execSQL("CREATE TABLE diary (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, date TEXT, name TEXT,"
                + " calories REAL, caloriesBurned REAL, steps REAL, distance REAL, activeTime REAL, carbs REAL, protein REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<DiaryItem> getEntries(String date, int userId) {
        List<DiaryItem> list = new ArrayList<>();
        // userId is bound as text, and the INTEGER affinity of the column makes the comparison
        // numeric; ORDER BY id returns entries in the order they were added.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM diary WHERE date = ? AND userId = ? ORDER BY id",
                new String[]{date, String.valueOf(userId)});
        while (c.moveToNext()) {
            DiaryItem d = new DiaryItem();
            d.id = c.getInt(c.getColumnIndexOrThrow("id"));
            d.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
            d.date = c.getString(c.getColumnIndexOrThrow("date"));
            d.name = c.getString(c.getColumnIndexOrThrow("name"));
            d.calories = c.getFloat(c.getColumnIndexOrThrow("calories"));
            d.caloriesBurned = c.getFloat(c.getColumnIndexOrThrow("caloriesBurned"));
            d.steps = c.getFloat(c.getColumnIndexOrThrow("steps"));
            d.distance = c.getFloat(c.getColumnIndexOrThrow("distance"));
            d.activeTime = c.getFloat(c.getColumnIndexOrThrow("activeTime"));
            d.carbs = c.getFloat(c.getColumnIndexOrThrow("carbs"));
            d.protein = c.getFloat(c.getColumnIndexOrThrow("protein"));
            list.add(d);
        }
        c.close();
        return list;
    }

    public long addEntry(DiaryItem d) {
        ContentValues v = new ContentValues();
        v.put("userId", d.userId);
        v.put("date", d.date);
        v.put("name", d.name);
        v.put("calories", d.calories);
        v.put("caloriesBurned", d.caloriesBurned);
        v.put("steps", d.steps);
        v.put("distance", d.distance);
        v.put("activeTime", d.activeTime);
        v.put("carbs", d.carbs);
        v.put("protein", d.protein);
        // insert returns -1 when the row cannot be written, so in that case the item's id becomes
        // -1.
        d.id = (int) getWritableDatabase().insert("diary", null, v);
        return d.id;
    }
}
