/*
 * Fixes the day at 21, so a tap on an unlocked cell opens day 21.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 21 cell of the Page3 grid. */
public class Day21ClickListener extends DayClickListener {
    public Day21ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 21);
    }
}
