/*
 * Fixes the day at 28, so a tap on an unlocked cell opens day 28.
 */
package app.fitness.core.listener;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Day 28 cell of the Page3 grid. */
public class Day28ClickListener extends DayClickListener {
    public Day28ClickListener(Page3_WorkoutWomenPeriod activity) {
        super(activity, 28);
    }
}
