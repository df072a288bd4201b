/*
 * Fixes the day at 16, so a tap on an unlocked cell opens day 16.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 16 cell of the Page3 grid. */
public class Day16ClickListener extends DayClickListener {
    public Day16ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 16);
    }
}
