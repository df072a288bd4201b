/*
 * Fixes the day at 26, so a tap on an unlocked cell opens day 26.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 26 cell of the Page3 grid. */
public class Day26ClickListener extends DayClickListener {
    public Day26ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 26);
    }
}
