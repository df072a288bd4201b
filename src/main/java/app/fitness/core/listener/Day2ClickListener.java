/*
 * Fixes the day at 2, so a tap on an unlocked cell opens day 2.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 2 cell of the Page3 grid. */
public class Day2ClickListener extends DayClickListener {
    public Day2ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 2);
    }
}
