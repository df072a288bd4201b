/*
 * Fixes the day at 14, so a tap on an unlocked cell opens day 14.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 14 cell of the Page3 grid. */
public class Day14ClickListener extends DayClickListener {
    public Day14ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 14);
    }
}
