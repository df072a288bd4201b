/*
 * Opens one day of the current Page3 plan in Page4 when its grid cell is tapped. The static
 * openDay is shared with the Go card, so both routes send the same extras.
 */
package app.fitness.core.listener;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** A day cell of the Page3 grid: opens that day of the plan in Page4 once the cell is unlocked. */
public class DayClickListener implements View.OnClickListener {
    public Page3_WorkoutWomenPeriod activity;
    /**
     * The 1-based day this cell opens, fixed when each numbered subclass is built.
     */
    public int day;

    public DayClickListener(Page3_WorkoutWomenPeriod activity, int day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // refreshProgress makes finished days and the next one clickable; the others stay locked.
        if (v.isClickable()) openDay(activity, day);
    }

    /** Page4 handles the plans of Page3 (levels 14 to 17, and the full-body levels) in its man branch. */
    public static void openDay(Page3_WorkoutWomenPeriod activity, int day) {
        // All extras are strings: day 5 at level 14 sends Day "5" and lvl "14", and Type is always
        // man.
        Intent intent = new Intent(activity, Page4_Day_Exercises.class);
        intent.putExtra("Type", "man");
        intent.putExtra("Day", "" + day);
        intent.putExtra("lvl", "" + activity.level);
        activity.startActivity(intent);
    }
}
