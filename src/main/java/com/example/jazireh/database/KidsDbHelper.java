/*
 * Creates the kids table, adds one child exercise at a time, and reads back all of them by column
 * position.
 */
package com.example.jazireh.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.jazireh.model.Kid;

import java.util.ArrayList;
import java.util.List;

/** Owns kids, filled from the server's "kids" array: the children's exercises by level. */
public class KidsDbHelper extends SQLiteOpenHelper {

    public KidsDbHelper(Context context) {
        // Database version 1; an upgrade runs the empty onUpgrade.
        super(context, "kids.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column name is spelled "describtion" and insert must use the same spelling;
        // Kid.description maps to it.
        db.execSQL("CREATE TABLE kids (id INTEGER PRIMARY KEY, name TEXT, describtion TEXT, img TEXT, level INTEGER)");
    }

    /**
     * A version change alters nothing, so the schema stays as onCreate made it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(Kid kid) {
        ContentValues values = new ContentValues();
        values.put("id", kid.id);
        values.put("name", kid.name);
        values.put("describtion", kid.description);
        values.put("img", kid.img);
        values.put("level", kid.level);
        // insert does not throw when the id already exists: the row is not added, the old one
        // stays, and the return value is -1.
        getWritableDatabase().insert("kids", null, values);
    }

    public List<Kid> getAll() {
        List<Kid> list = new ArrayList<>();
        // The getters below read columns 0–4 by position in the order of the CREATE TABLE.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM kids", null);
        while (cursor.moveToNext()) {
            Kid kid = new Kid();
            kid.id = cursor.getInt(0);
            kid.name = cursor.getString(1);
            kid.description = cursor.getString(2);
            kid.img = cursor.getString(3);
            kid.level = cursor.getInt(4);
            list.add(kid);
        }
        // Closed after the whole table has been copied into the list.
        cursor.close();
        return list;
    }
}
