/*
 * Fixes the day at 11, so a tap on an unlocked cell opens day 11.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 11 cell of the Page3 grid. */
public class Day11ClickListener extends DayClickListener {
    public Day11ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 11);
    }
}
