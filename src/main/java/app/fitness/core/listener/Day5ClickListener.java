/*
 * Fixes the day at 5, so a tap on an unlocked cell opens day 5.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 5 cell of the Page3 grid. */
public class Day5ClickListener extends DayClickListener {
    public Day5ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 5);
    }
}
