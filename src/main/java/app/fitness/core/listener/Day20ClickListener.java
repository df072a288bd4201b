/*
 * Fixes the day at 20, so a tap on an unlocked cell opens day 20.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 20 cell of the Page3 grid. */
public class Day20ClickListener extends DayClickListener {
    public Day20ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 20);
    }
}
