/*
 * Free row for Page3_WorkoutWomenPeriod: a click passes Type=woman, lvl=14 and the plan's title
 * string as name.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Main screen row: women: build muscle, 28-day programme. */
public class PuzzleClickListener extends PlanClickListener {
    public PuzzleClickListener(Activity activity) {
        super(activity, false, Page3_WorkoutWomenPeriod.class, "Type", "woman", "lvl", "14", "name", "عضله سازی");
    }
}
