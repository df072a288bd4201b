/*
 * Free row for Page3_WorkoutWomenPeriod rather than Page4: a click passes Type=woman, lvl=15 and
 * the plan's title as name.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Main screen row: women: lose belly fat, 30-day programme. */
public class SettingsClickListener extends PlanClickListener {
    public SettingsClickListener(Activity activity) {
        super(activity, false, Page3_WorkoutWomenPeriod.class, "Type", "woman", "lvl", "15", "name", "کاهش چربی شکم");
    }
}
