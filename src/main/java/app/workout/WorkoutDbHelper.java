/*
 * SQLite helper for workout.db, version 1. onCreate creates workout_table and seeds it from
 * ACTIVITIES; getWorkout returns a cursor on one row by id, and getAllWorkouts maps every row to a
 * WorkoutItem holding only id, title and met.
 */
package app.workout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities store: table workout_table (0 id, 1 title, 2 met, 3 intensity, 4 description,
 * 5 image, 6 favorite, 7 user_id, 8 status; status "100" marks a row the user may remove),
 * shipped with a few activities.
 */
public class WorkoutDbHelper extends SQLiteOpenHelper {

    /**
     * Each entry is title, MET as a decimal string, and status; the MET is parsed with
     * Float.parseFloat while seeding.
     */
    static final String[][] ACTIVITIES = {
            {"پیاده روی", "3.5", "0"}, {"دویدن", "8", "0"}, {"دوچرخه سواری", "7", "0"},
            {"شنا", "6", "0"}, {"طناب زدن", "11", "0"}, {"یوگا", "2.5", "0"},
            {"کوهنوردی", "6.5", "100"}, {"فوتبال", "7", "100"}, {"والیبال", "4", "100"},
    };

    public WorkoutDbHelper(Context context) {
        super(context, "workout.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE workout_table (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, met REAL, "
                + "intensity TEXT, description TEXT, image TEXT, favorite INTEGER, user_id INTEGER, status TEXT)");
        // onCreate runs only when workout.db does not yet exist, so these rows are inserted once
        // per install; changing ACTIVITIES while the version stays 1 leaves existing tables as
        // they are.
        for (String[] a : ACTIVITIES) {
            ContentValues v = new ContentValues();
            v.put("title", a[0]);
            v.put("met", Float.parseFloat(a[1]));
            // Only title, met and status are set; intensity, description, image, favorite and
            // user_id stay NULL in seeded rows.
            v.put("status", a[2]);
            db.insert("workout_table", null, v);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getWorkout(int id) {
        // The id is bound as a query parameter; the caller owns the returned cursor and must close
        // it.
        return getReadableDatabase().rawQuery("SELECT * FROM workout_table WHERE id = ?", new String[]{String.valueOf(id)});
    }

    public List<WorkoutItem> getAllWorkouts() {
        List<WorkoutItem> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM workout_table", null);
        while (c.moveToNext()) {
            WorkoutItem item = new WorkoutItem();
            item.id = c.getInt(0);
            item.title = c.getString(1);
            item.met = c.getFloat(2);
            list.add(item);
        }
        // The cursor is closed once all rows are read; the database stays open in the helper.
        c.close();
        return list;
    }
}
