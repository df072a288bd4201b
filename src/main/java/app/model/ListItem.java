/*
 * Plain record with public fields and no logic; name starts as an empty string rather than null,
 * and every number starts at 0 until a caller sets it.
 */
package app.model;

/**
 * One row of user_table: the profile, the daily targets and the current-user flag.
 */
public class ListItem {
    public int id;
    public String name = "";
    /** 1 marks the user the app shows. */
    public int isCurrent;
    /** jensiyat: 0 man, 1 woman. */
    public int gender;
    public int age;
    public int height;
    public float weight;
    /** activity: 1..5. */
    public int activityLevel;
    public float calorieInDay;
    public float sugar, carb, protein, salt, fat, fiber;
    public float waist, hip, chest, arm, thigh;
    public int reng;
}
