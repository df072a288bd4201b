/*
 * Creates tbl and stores calorie rows one at a time.
 */
package com.example.jazireh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.jazireh.model.WomenCalory;

import java.util.ArrayList;
import java.util.List;

/** Owns tbl, filled from the server's "womenCalory" array. Readers fill entries themselves. */
public class WomenCaloryDbHelper extends SQLiteOpenHelper {
    /**
     * Not filled by this class; it stays empty unless a caller adds entries.
     */
    public List<WomenCalory> entries = new ArrayList<>();

    public WomenCaloryDbHelper(Context context) {
        // The file is "tbl.db"; version 1 with an empty upgrade.
        super(context, "tbl.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is AUTOINCREMENT, so every insert adds a new row, even for a workoutid that already
        // exists.
        db.execSQL("CREATE TABLE tbl (_id INTEGER PRIMARY KEY AUTOINCREMENT, workoutid INTEGER, cal REAL, cal51_75 REAL, "
                + "cal76_90 REAL, cal90 REAL, calCount51_75 REAL, calCount76_90 REAL, calCount90 REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(WomenCalory row) {
        ContentValues values = new ContentValues();
        values.put("workoutid", row.workoutId);
        values.put("cal", row.cal);
        values.put("cal51_75", row.cal51To75);
        values.put("cal76_90", row.cal76To90);
        values.put("cal90", row.cal90);
        values.put("calCount51_75", row.calCount51To75);
        values.put("calCount76_90", row.calCount76To90);
        values.put("calCount90", row.calCount90);
        // Inserting row by row leaves no batch transaction in this class.
        getWritableDatabase().insert("tbl", null, values);
    }
}
