/*
 * Free row: a click opens Page4_Day_Exercises with Type=man, lvl=11, Day=1, without checking for a
 * purchase.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: stomach, beginner. */
public class MenLegsClickListener extends PlanClickListener {
    public MenLegsClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "man", "lvl", "11", "Day", "1");
    }
}
