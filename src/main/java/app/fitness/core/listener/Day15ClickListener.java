/*
 * Fixes the day at 15, so a tap on an unlocked cell opens day 15.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 15 cell of the Page3 grid. */
public class Day15ClickListener extends DayClickListener {
    public Day15ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 15);
    }
}
