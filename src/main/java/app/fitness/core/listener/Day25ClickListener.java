/*
 * Fixes the day at 25, so a tap on an unlocked cell opens day 25.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 25 cell of the Page3 grid. */
public class Day25ClickListener extends DayClickListener {
    public Day25ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 25);
    }
}
