/*
 * Free row: a click opens Page4_Day_Exercises with Type=woman and lvl_zan=2, with no purchase
 * check.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: women: morning warm-up. */
public class KidFitness1ClickListener extends PlanClickListener {
    public KidFitness1ClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "2");
    }
}
