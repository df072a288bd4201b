/*
 * Fixes the day at 9, so a tap on an unlocked cell opens day 9.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 9 cell of the Page3 grid. */
public class Day9ClickListener extends DayClickListener {
    public Day9ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 9);
    }
}
