/*
 * Fixes the day at 13, so a tap on an unlocked cell opens day 13.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 13 cell of the Page3 grid. */
public class Day13ClickListener extends DayClickListener {
    public Day13ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 13);
    }
}
