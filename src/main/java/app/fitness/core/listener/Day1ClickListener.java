/*
 * Fixes the day at 1, so a tap on an unlocked cell opens day 1.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 1 cell of the Page3 grid. */
public class Day1ClickListener extends DayClickListener {
    public Day1ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 1);
    }
}
