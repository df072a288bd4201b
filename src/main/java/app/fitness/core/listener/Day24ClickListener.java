/*
 * Fixes the day at 24, so a tap on an unlocked cell opens day 24.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 24 cell of the Page3 grid. */
public class Day24ClickListener extends DayClickListener {
    public Day24ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 24);
    }
}
