/*
 * Stores fitness plan rows in a local SQLite table and reads them all back as FitnessPlan objects.
 * The table is created once, on first open, at schema version 1. insert writes one plan per call
 * through the writable database, and getAll reads every row in table order. Both sides rely on the
 * same column layout: insert names each column, while getAll reads them by position.
 */
package app.fitness.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.fitness.core.model.FitnessPlan;

/**
 * Owns fitness_table, filled from the server's "fitnesscod" array. Readers use column indexes, so
 * the order below (day before start_Day, the level) must stay.
 */
public class FitnessDbHelper extends SQLiteOpenHelper {

    public FitnessDbHelper(Context context) {
        // Version 1 and no cursor factory; onCreate runs only when fitness.db does not exist yet.
        super(context, "fitness.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fitness_table (id INTEGER PRIMARY KEY, type INTEGER, day INTEGER, start_Day INTEGER, "
                + "numberOfExercise INTEGER, requierTime INTEGER, exercises TEXT, reps TEXT, status INTEGER, restTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * id is the table's primary key, so a plan whose id is already stored is not added; insert
     * reports that by returning -1, which is not checked here.
     */
    public void insert(FitnessPlan plan) {
        ContentValues values = new ContentValues();
        values.put("id", plan.id);
        values.put("type", plan.type);
        values.put("day", plan.day);
        values.put("start_Day", plan.start_Day);
        values.put("numberOfExercise", plan.numberOfExercise);
        values.put("requierTime", plan.requierTime);
        values.put("exercises", plan.exercises);
        values.put("reps", plan.reps);
        values.put("status", plan.status);
        values.put("restTime", plan.restTime);
        getWritableDatabase().insert("fitness_table", null, values);
    }

    public List<FitnessPlan> getAll() {
        List<FitnessPlan> list = new ArrayList<>();
        // SELECT * returns columns in CREATE TABLE order, so index 0 is id and 9 is restTime; an
        // empty table gives an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM fitness_table", null);
        while (cursor.moveToNext()) {
            FitnessPlan plan = new FitnessPlan();
            plan.id = cursor.getInt(0);
            plan.type = cursor.getInt(1);
            plan.day = cursor.getInt(2);
            plan.start_Day = cursor.getInt(3);
            plan.numberOfExercise = cursor.getInt(4);
            plan.requierTime = cursor.getInt(5);
            plan.exercises = cursor.getString(6);
            plan.reps = cursor.getString(7);
            plan.status = cursor.getInt(8);
            plan.restTime = cursor.getString(9);
            list.add(plan);
        }
        cursor.close();
        return list;
    }
}
