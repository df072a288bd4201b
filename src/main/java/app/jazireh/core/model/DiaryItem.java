/*
 * Plain data holder; name starts as "" rather than null, so string concatenation never prints
 * "null".
 */
package app.jazireh.core.model;

/**
 * One row of the day's diary: a food eaten (calories > 0) or an activity done (calories < 0).
 */
public class DiaryItem {
    public int id;
    public int userId;
    public String date;
    public String name = "";
    public float calories;
    public float caloriesBurned, steps, distance, activeTime, carbs, protein;
}
