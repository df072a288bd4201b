/*
 * Fixes the day at 29, so a tap on an unlocked cell opens day 29.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 29 cell of the Page3 grid. */
public class Day29ClickListener extends DayClickListener {
    public Day29ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 29);
    }
}
