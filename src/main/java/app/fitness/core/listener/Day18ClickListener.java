/*
 * Fixes the day at 18, so a tap on an unlocked cell opens day 18.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 18 cell of the Page3 grid. */
public class Day18ClickListener extends DayClickListener {
    public Day18ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 18);
    }
}
