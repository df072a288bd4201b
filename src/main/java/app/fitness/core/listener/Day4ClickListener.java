/*
 * Fixes the day at 4, so a tap on an unlocked cell opens day 4.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 4 cell of the Page3 grid. */
public class Day4ClickListener extends DayClickListener {
    public Day4ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 4);
    }
}
