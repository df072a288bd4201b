/*
 * SQLite helper for goals.db, whose one goals table is shared by all users. insertGoal writes a
 * full Goal and stores its new id, and getGoalsByUser reads a user's goals back in creation order.
 * closeGoal and updateGoal change selected columns of one row by id through the private update.
 * Dates and times are kept as text, next to the INTEGER columns createdAt, finishedAt and
 * plannedEndAt, which are read with getLong.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.models.Goal;

/**
 * The goals of every user (table goals).
 */
public class GoalDao extends SQLiteOpenHelper {

    public GoalDao(Context context) {
        super(context, "goals.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Twenty-six columns. Their names must match the strings used by getGoalsByUser and
        // insertGoal, which read and write every column but id by name.
        db.execSQL("CREATE TABLE goals (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, type TEXT, active INTEGER,"
                + " achieved INTEGER, calorieDelta INTEGER, targetWeight REAL, startWeight REAL, endWeight REAL,"
                + " startDate TEXT, endDate TEXT, plannedEndDate TEXT, startTime TEXT, endTime TEXT, detail TEXT, title TEXT,"
                + " description TEXT, createdAt INTEGER, finishedAt INTEGER, plannedEndAt INTEGER, count INTEGER,"
                + " level INTEGER, progress INTEGER, startAmount REAL, targetAmount REAL, currentAmount REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Goal> getGoalsByUser(int userId) {
        List<Goal> goals = new ArrayList<>();
        // Returns all goals of the user, active and finished alike, ordered by id; filtering by
        // active or type is left to the caller.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM goals WHERE userId = ? ORDER BY id",
                new String[]{String.valueOf(userId)});
        while (c.moveToNext()) {
            Goal g = new Goal();
            // getColumnIndexOrThrow makes a renamed or missing column fail here with an exception
            // instead of reading a wrong index.
            g.id = c.getInt(c.getColumnIndexOrThrow("id"));
            g.userId = c.getInt(c.getColumnIndexOrThrow("userId"));
            g.type = c.getString(c.getColumnIndexOrThrow("type"));
            g.active = c.getInt(c.getColumnIndexOrThrow("active"));
            g.achieved = c.getInt(c.getColumnIndexOrThrow("achieved"));
            g.calorieDelta = c.getInt(c.getColumnIndexOrThrow("calorieDelta"));
            g.targetWeight = c.getFloat(c.getColumnIndexOrThrow("targetWeight"));
            g.startWeight = c.getFloat(c.getColumnIndexOrThrow("startWeight"));
            g.endWeight = c.getFloat(c.getColumnIndexOrThrow("endWeight"));
            g.startDate = c.getString(c.getColumnIndexOrThrow("startDate"));
            g.endDate = c.getString(c.getColumnIndexOrThrow("endDate"));
            g.plannedEndDate = c.getString(c.getColumnIndexOrThrow("plannedEndDate"));
            g.startTime = c.getString(c.getColumnIndexOrThrow("startTime"));
            g.endTime = c.getString(c.getColumnIndexOrThrow("endTime"));
            g.detail = c.getString(c.getColumnIndexOrThrow("detail"));
            g.title = c.getString(c.getColumnIndexOrThrow("title"));
            g.description = c.getString(c.getColumnIndexOrThrow("description"));
            // The three INTEGER time columns are read with getLong, so values beyond the int range
            // survive.
            g.createdAt = c.getLong(c.getColumnIndexOrThrow("createdAt"));
            g.finishedAt = c.getLong(c.getColumnIndexOrThrow("finishedAt"));
            g.plannedEndAt = c.getLong(c.getColumnIndexOrThrow("plannedEndAt"));
            g.count = c.getInt(c.getColumnIndexOrThrow("count"));
            g.level = c.getInt(c.getColumnIndexOrThrow("level"));
            g.progress = c.getInt(c.getColumnIndexOrThrow("progress"));
            g.startAmount = c.getFloat(c.getColumnIndexOrThrow("startAmount"));
            g.targetAmount = c.getFloat(c.getColumnIndexOrThrow("targetAmount"));
            g.currentAmount = c.getFloat(c.getColumnIndexOrThrow("currentAmount"));
            goals.add(g);
        }
        c.close();
        return goals;
    }

    public void insertGoal(Goal g) {
        ContentValues v = new ContentValues();
        v.put("userId", g.userId);
        v.put("type", g.type);
        v.put("active", g.active);
        v.put("achieved", g.achieved);
        v.put("calorieDelta", g.calorieDelta);
        v.put("targetWeight", g.targetWeight);
        v.put("startWeight", g.startWeight);
        v.put("endWeight", g.endWeight);
        v.put("startDate", g.startDate);
        v.put("endDate", g.endDate);
        v.put("plannedEndDate", g.plannedEndDate);
        v.put("startTime", g.startTime);
        v.put("endTime", g.endTime);
        v.put("detail", g.detail);
        v.put("title", g.title);
        v.put("description", g.description);
        v.put("createdAt", g.createdAt);
        v.put("finishedAt", g.finishedAt);
        v.put("plannedEndAt", g.plannedEndAt);
        v.put("count", g.count);
        v.put("level", g.level);
        v.put("progress", g.progress);
        v.put("startAmount", g.startAmount);
        v.put("targetAmount", g.targetAmount);
        v.put("currentAmount", g.currentAmount);
        // The id comes back from insert, or -1 when the row could not be written; the Goal object
        // is updated in place and nothing is returned.
        g.id = (int) getWritableDatabase().insert("goals", null, v);
    }

    /** Ends a goal: active/achieved flags, the weight at the end and when it ended. */
    public void closeGoal(int id, int active, int achieved, float endWeight, String endDate, String endTime, long finishedAt) {
        // Only these six columns change, and type, targets, amounts and detail keep their values;
        // an id with no row changes nothing.
        ContentValues v = new ContentValues();
        v.put("active", active);
        v.put("achieved", achieved);
        v.put("endWeight", endWeight);
        v.put("endDate", endDate);
        v.put("endTime", endTime);
        v.put("finishedAt", finishedAt);
        update(id, v);
    }

    public void updateGoal(int id, int active, String endDate, String endTime, String detail) {
        // Unlike closeGoal, this leaves achieved, endWeight and finishedAt untouched and
        // overwrites detail. Called after closeGoal, it keeps the achieved flag while replacing
        // active, endDate and endTime.
        ContentValues v = new ContentValues();
        v.put("active", active);
        v.put("endDate", endDate);
        v.put("endTime", endTime);
        v.put("detail", detail);
        update(id, v);
    }

    private void update(int id, ContentValues v) {
        // Shared by both updates: one UPDATE by id, where the ContentValues holds only the columns
        // to change, so the others stay as stored.
        getWritableDatabase().update("goals", v, "id = ?", new String[]{String.valueOf(id)});
    }
}
