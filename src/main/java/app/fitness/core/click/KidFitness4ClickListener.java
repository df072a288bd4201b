/*
 * Free row with no level in its fixed extras: onClick asks the user for one, and the pick is added
 * as lvl_zan after Type=woman.
 */
package app.fitness.core.click;

import android.app.Activity;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.R;

/** Main screen row: women's 180 stretch; the user picks beginner, intermediate or advanced first. */
public class KidFitness4ClickListener extends PlanClickListener {
    public KidFitness4ClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman");
    }

    @Override
    public void onClick(View v) {
        // Item 0 sends lvl_zan=29, item 1 sends 30 and item 2 sends 31; the titles array must list
        // its three entries in that order.
        choose(R.array.exercises_180_levels, "lvl_zan", new String[]{"29", "30", "31"});
    }
}
