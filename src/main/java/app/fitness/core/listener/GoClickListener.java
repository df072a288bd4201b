/*
 * Opens the next day of the plan through DayClickListener.openDay.
 */
package app.fitness.core.listener;

import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** The Go card of Page3: opens the first day not yet finished (the last day once all are done). */
public class GoClickListener implements View.OnClickListener {
    public Page3_WorkoutWomenPeriod activity;

    public GoClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Level 14 has 28 days and the others have 30. With 5 days done it opens day 6; at level
        // 15 with 30 done, min(31, 30) keeps it at day 30.
        int days = activity.level == 14 ? 28 : 30;
        DayClickListener.openDay(activity, Math.min(activity.completedDays.size() + 1, days));
    }
}
