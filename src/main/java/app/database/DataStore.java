/*
 * SQLite helper for measurements.db that keeps weight and five circumferences per user and date.
 * All writes go through save, which updates the matching row and inserts a row only when none
 * matched. A day therefore normally holds one row, which collects weight and circumferences from
 * separate calls. Columns not written on insert start at 0.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.BodyMeasurement;

/**
 * Weight and circumferences per user and Persian date (table measurements, one row a day).
 */
public class DataStore extends SQLiteOpenHelper {

    public DataStore(Context context) {
        super(context, "measurements.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE measurements (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, date TEXT,"
                + " weight REAL DEFAULT 0, waist REAL DEFAULT 0, hip REAL DEFAULT 0, chest REAL DEFAULT 0,"
                + " arm REAL DEFAULT 0, thigh REAL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows of one user on one date; an empty date gives every date, oldest first. */
    public ArrayList<BodyMeasurement> getMeasurements(int userId, String date) {
        ArrayList<BodyMeasurement> list = new ArrayList<>();
        // A null date throws at isEmpty. An empty date lists every date sorted as text, which
        // matches calendar order for zero-padded yyyy/MM/dd strings, with id breaking ties.
        Cursor c = date.isEmpty()
                ? getReadableDatabase().rawQuery("SELECT * FROM measurements WHERE userId = ? ORDER BY date, id",
                new String[]{String.valueOf(userId)})
                : getReadableDatabase().rawQuery("SELECT * FROM measurements WHERE userId = ? AND date = ? ORDER BY id",
                new String[]{String.valueOf(userId), date});
        while (c.moveToNext()) {
            BodyMeasurement m = new BodyMeasurement();
            m.id = c.getInt(c.getColumnIndexOrThrow("id"));
            m.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
            m.date = c.getString(c.getColumnIndexOrThrow("date"));
            m.weight = c.getFloat(c.getColumnIndexOrThrow("weight"));
            m.waist = c.getFloat(c.getColumnIndexOrThrow("waist"));
            m.hip = c.getFloat(c.getColumnIndexOrThrow("hip"));
            m.chest = c.getFloat(c.getColumnIndexOrThrow("chest"));
            m.arm = c.getFloat(c.getColumnIndexOrThrow("arm"));
            m.thigh = c.getFloat(c.getColumnIndexOrThrow("thigh"));
            list.add(m);
        }
        c.close();
        return list;
    }

    public void saveWeight(int userId, String date, float weight) {
        ContentValues v = new ContentValues();
        // Only weight is written, so a day's circumferences survive a weight update.
        v.put("weight", weight);
        save(userId, date, v);
    }

    /** Stores the circumferences given (0 = not given, the day's old value stays). */
    public void saveDorha(int userId, String date, float chest, float waist, float hip, float arm, float thigh) {
        ContentValues v = new ContentValues();
        if (chest != 0) v.put("chest", chest);
        if (waist != 0) v.put("waist", waist);
        if (hip != 0) v.put("hip", hip);
        if (arm != 0) v.put("arm", arm);
        if (thigh != 0) v.put("thigh", thigh);
        // With every argument 0 nothing is written and no row is created; for example chest 95
        // with the rest 0 changes only chest.
        if (v.size() > 0) save(userId, date, v);
    }

    private void save(int userId, String date, ContentValues v) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(userId), date};
        // update returns the number of rows changed; 0 means the user has no row on that date yet,
        // and several matching rows would all be changed.
        if (db.update("measurements", v, "userId = ? AND date = ?", args) == 0) {
            // userId and date are added only for the insert, since the update's where clause
            // already selects them; the same values object carries the measured columns into the
            // new row.
            v.put("userId", userId);
            v.put("date", date);
            db.insert("measurements", null, v);
        }
    }
}
