/*
 * Fixes the day at 7, so a tap on an unlocked cell opens day 7.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 7 cell of the Page3 grid. */
public class Day7ClickListener extends DayClickListener {
    public Day7ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 7);
    }
}
