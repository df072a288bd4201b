/*
 * Free row: a click opens Page4_Day_Exercises with Type=man, lvl=11, Day=5, without checking for a
 * purchase.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: shoulder, beginner. */
public class MenShouldersClickListener extends PlanClickListener {
    public MenShouldersClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "man", "lvl", "11", "Day", "5");
    }
}
