/*
 * Fixes the day at 12, so a tap on an unlocked cell opens day 12.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 12 cell of the Page3 grid. */
public class Day12ClickListener extends DayClickListener {
    public Day12ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 12);
    }
}
