/*
 * Free row for Page3_WorkoutWomenPeriod: a click passes Type=woman, lvl=16 and the plan's title
 * string as name.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Main screen row: women: keep fit, 30-day programme. */
public class DiabetesClickListener extends PlanClickListener {
    public DiabetesClickListener(Activity activity) {
        super(activity, false, Page3_WorkoutWomenPeriod.class, "Type", "woman", "lvl", "16", "name", "حفظ تناسب اندام");
    }
}
