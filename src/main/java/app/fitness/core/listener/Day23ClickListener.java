/*
 * Fixes the day at 23, so a tap on an unlocked cell opens day 23.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 23 cell of the Page3 grid. */
public class Day23ClickListener extends DayClickListener {
    public Day23ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 23);
    }
}
