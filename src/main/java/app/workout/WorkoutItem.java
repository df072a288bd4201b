/*
 * Plain record; WorkoutDbHelper.getAllWorkouts fills id, title and met from each row.
 */
package app.workout;

/**
 * One workout_table row: an activity and its MET (kcal per kg of body weight per hour).
 */
public class WorkoutItem {
    public int id;
    public String title;
    public float met;
}
