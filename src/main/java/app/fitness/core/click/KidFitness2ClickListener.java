/*
 * Free row: a click opens Page4_Day_Exercises with Type=woman and lvl_zan=8, with no purchase
 * check.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: women: full body stretch. */
public class KidFitness2ClickListener extends PlanClickListener {
    public KidFitness2ClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "8");
    }
}
