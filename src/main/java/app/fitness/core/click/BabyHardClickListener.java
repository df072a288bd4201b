/*
 * Free row: clicking opens Page4_Day_Exercises with Type=kids and lvl_kids=3; no preference is
 * read beforehand.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: children: hard. */
public class BabyHardClickListener extends PlanClickListener {
    public BabyHardClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "kids", "lvl_kids", "3");
    }
}
