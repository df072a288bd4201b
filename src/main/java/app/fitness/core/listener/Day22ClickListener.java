/*
 * Fixes the day at 22, so a tap on an unlocked cell opens day 22.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 22 cell of the Page3 grid. */
public class Day22ClickListener extends DayClickListener {
    public Day22ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 22);
    }
}
