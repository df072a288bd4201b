/*
 * Free row that overrides onClick so the user picks a day first; the pick is appended as Day after
 * the fixed Type=woman and lvl_zan=5 before the page opens.
 */
package app.fitness.core.click;

import android.app.Activity;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.R;

/** Main screen row: women's 14-day stretch plan; the user picks the day first. */
public class ChestClickListener extends PlanClickListener {
    public ChestClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "5");
    }

    @Override
    public void onClick(View v) {
        // The picked item's index selects from values, so item 0 sends Day=1 and item 13 sends
        // Day=14; the titles array needs these 14 entries in the same order.
        choose(R.array.exercises_14_days, "Day", new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"});
    }
}
