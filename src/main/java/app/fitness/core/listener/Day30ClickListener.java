/*
 * Fixes the day at 30, so a tap on an unlocked cell opens day 30.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 30 cell of the Page3 grid. */
public class Day30ClickListener extends DayClickListener {
    public Day30ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 30);
    }
}
