/*
 * Free row that opens Page3_WorkoutWomenPeriod rather than Page4, passing Type=woman, lvl=17 and
 * the plan's title as the name extra.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Main screen row: women: butt lift, 30-day programme. */
public class ButtLiftRowClickListener extends PlanClickListener {
    public ButtLiftRowClickListener(Activity activity) {
        super(activity, false, Page3_WorkoutWomenPeriod.class, "Type", "woman", "lvl", "17", "name", "بالا بردن باسن");
    }
}
