/*
 * Free row whose extras are built at click time instead of in the constructor: it reads the saved
 * level from the lvl preferences file and opens Page3_WorkoutWomenPeriod with Type=man, that level
 * and the full-body title as name.
 */
package app.fitness.core.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;

/** Main screen row: men's 30-day full-body plan at the saved level (1 to 10, default 5). */
public class FullBodyClickListener extends PlanClickListener {
    public FullBodyClickListener(Activity activity) {
        super(activity, false, Page3_WorkoutWomenPeriod.class);
    }

    @Override
    public void onClick(View v) {
        // A missing value gives 5, so a user who never saved a level gets lvl=5; the int is turned
        // into the string "5" because every extra here is a string.
        int level = activity.getSharedPreferences("lvl", Context.MODE_PRIVATE).getInt("lvl", 5);
        open("Type", "man", "lvl", "" + level, "name", activity.getString(com.example.jazireh.R.string.exercises_full_body));
    }
}
