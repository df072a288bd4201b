/*
 * Fixes the day at 19, so a tap on an unlocked cell opens day 19.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 19 cell of the Page3 grid. */
public class Day19ClickListener extends DayClickListener {
    public Day19ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 19);
    }
}
