/*
 * Fixes the day at 3, so a tap on an unlocked cell opens day 3.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 3 cell of the Page3 grid. */
public class Day3ClickListener extends DayClickListener {
    public Day3ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 3);
    }
}
