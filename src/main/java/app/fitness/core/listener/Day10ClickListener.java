/*
 * Fixes the day at 10, so a tap on an unlocked cell opens day 10.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 10 cell of the Page3 grid. */
public class Day10ClickListener extends DayClickListener {
    public Day10ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 10);
    }
}
