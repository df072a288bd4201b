/*
 * Plain record of one goal with public fields and no logic; its string fields start empty rather
 * than null, and its longs and numbers start at 0 until a caller sets them.
 */
package app.models;

/**
 * One goal of a user: type "وزن" (weight), "ورزش" (sport), "بارداری" or "شیردهی".
 */
public class Goal {
    public int id;
    public int userId;
    public String type = "";
    public int active;
    public int achieved;
    /** Daily kcal change: -500, 0 (keep weight) or +500. */
    public int calorieDelta;
    public float targetWeight, startWeight, endWeight;
    public String startDate = "", endDate = "", plannedEndDate = "", startTime = "", endTime = "";
    public String detail = "", title = "", description = "";
    public long createdAt, finishedAt, plannedEndAt;
    public int count, level, progress;
    public float startAmount, targetAmount, currentAmount;
}
