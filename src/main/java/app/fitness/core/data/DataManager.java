/*
 * Wraps FitnessDbHelper to read and set the status column of fitness_table, where the start_Day
 * column holds the level. getDaysByLevel lists a level's days with their status, completeDay sets
 * one row to 100 by its id, and resetLevel sets every row of a level back to 0. All three reach
 * the table through the same helper made in the constructor.
 */
package app.fitness.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.fitness.core.database.FitnessDbHelper;
import app.fitness.core.model.DayItem;

/** Day progress of a plan, kept in fitness_table's status column (100 = day done). */
public class DataManager {
    public FitnessDbHelper helper;

    public DataManager(Context context) {
        helper = new FitnessDbHelper(context);
    }

    /** The days of one level in day order, with their progress. */
    public List<DayItem> getDaysByLevel(Integer level) {
        List<DayItem> days = new ArrayList<>();
        // The level is bound as a string and matched against start_Day, and ORDER BY day gives day
        // order; a level with no rows yields an empty list.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT day, status FROM fitness_table WHERE start_Day = ? ORDER BY day", new String[]{"" + level});
        while (cursor.moveToNext()) {
            DayItem item = new DayItem();
            // DayItem.id receives the day column's value, not the table's id column.
            item.id = cursor.getInt(0);
            item.progress = cursor.getInt(1);
            days.add(item);
        }
        cursor.close();
        return days;
    }

    /** Marks the plan row (one level and day) as done. */
    public void completeDay(int rowId) {
        // Example: completeDay(7) runs UPDATE with id = '7' and status 100, touching only that
        // row.
        setStatus("id = ?", rowId, 100);
    }

    /** Zeroes the progress of every day of the level. */
    public void resetLevel(int level) {
        // Every row whose start_Day equals the level goes back to 0, so resetLevel(3) clears all
        // of level 3's days at once.
        setStatus("start_Day = ?", level, 0);
    }

    private void setStatus(String where, int value, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // The count of updated rows is discarded, so a where value that matches no row changes
        // nothing and reports nothing.
        helper.getWritableDatabase().update("fitness_table", values, where, new String[]{"" + value});
    }
}
