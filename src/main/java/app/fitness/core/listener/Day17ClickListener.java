/*
 * Fixes the day at 17, so a tap on an unlocked cell opens day 17.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 17 cell of the Page3 grid. */
public class Day17ClickListener extends DayClickListener {
    public Day17ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 17);
    }
}
