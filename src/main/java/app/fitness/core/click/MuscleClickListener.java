/*
 * Free row: a click opens Page4_Day_Exercises with Type=woman and lvl_zan=25, without checking for
 * a purchase.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: women: back stretch in 12 minutes. */
public class MuscleClickListener extends PlanClickListener {
    public MuscleClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "25");
    }
}
