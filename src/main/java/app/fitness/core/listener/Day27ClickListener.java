/*
 * Fixes the day at 27, so a tap on an unlocked cell opens day 27.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 27 cell of the Page3 grid. */
public class Day27ClickListener extends DayClickListener {
    public Day27ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 27);
    }
}
