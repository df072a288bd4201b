/*
 * Fixes the day at 6, so a tap on an unlocked cell opens day 6.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 6 cell of the Page3 grid. */
public class Day6ClickListener extends DayClickListener {
    public Day6ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 6);
    }
}
