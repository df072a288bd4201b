/*
 * Fixes the day at 8, so a tap on an unlocked cell opens day 8.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 8 cell of the Page3 grid. */
public class Day8ClickListener extends DayClickListener {
    public Day8ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 8);
    }
}
