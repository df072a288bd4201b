/*
 * SQLite helper for man_img.db, a single table of exercises keyed by id, each with a rest timer
 * and four calorie figures. insert writes one ManExercise, and both queries go through query,
 * which reads every column back by position into a new ManExercise. The table starts empty and
 * only insert fills it.
 */
package app.fitness.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.fitness.core.model.ManExercise;

/** Owns man_img, filled from the server's "man_img" array: the exercises the man plans name by id. */
public class ExerciseLookup extends SQLiteOpenHelper {

    public ExerciseLookup(Context context) {
        // Version stays 1 and onUpgrade is empty, so the schema is whatever onCreate built when
        // the file was first made.
        super(context, "man_img.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: query reads by index 0 to 8, so a new column must go last or every
        // later index shifts.
        db.execSQL("CREATE TABLE man_img (id INTEGER PRIMARY KEY, name TEXT, description TEXT, timer_counter INTEGER, gift TEXT, "
                + "calories REAL, calories51_75 REAL, calories76_90 REAL, calories90 REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(ManExercise exercise) {
        ContentValues values = new ContentValues();
        values.put("id", exercise.id);
        values.put("name", exercise.name);
        // avatar goes into the description column and video into gift; query maps them back by the
        // same positions, so the round trip keeps them.
        values.put("description", exercise.avatar);
        values.put("timer_counter", exercise.timeRest);
        values.put("gift", exercise.video);
        values.put("calories", exercise.calories);
        values.put("calories51_75", exercise.calories51To75);
        values.put("calories76_90", exercise.calories76To90);
        values.put("calories90", exercise.calories90);
        // id is the primary key, so inserting an id already present fails: SQLiteDatabase.insert
        // returns -1 instead of throwing, the old row stays, and that result is dropped here.
        getWritableDatabase().insert("man_img", null, values);
    }

    public List<ManExercise> getExercisesById(String id) {
        // The string id is compared with the INTEGER key; at most one row matches, and an unknown
        // id gives an empty list.
        return query("SELECT * FROM man_img WHERE id = ?", new String[]{id});
    }

    public List<ManExercise> getAll() {
        return query("SELECT * FROM man_img", null);
    }

    private List<ManExercise> query(String sql, String[] args) {
        List<ManExercise> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            ManExercise exercise = new ManExercise();
            // SELECT * yields columns in the order of the CREATE statement, which is what these
            // indexes rely on.
            exercise.id = cursor.getInt(0);
            exercise.name = cursor.getString(1);
            exercise.avatar = cursor.getString(2);
            exercise.timeRest = cursor.getInt(3);
            exercise.video = cursor.getString(4);
            exercise.calories = cursor.getFloat(5);
            exercise.calories51To75 = cursor.getFloat(6);
            exercise.calories76To90 = cursor.getFloat(7);
            exercise.calories90 = cursor.getFloat(8);
            list.add(exercise);
        }
        cursor.close();
        return list;
    }
}
