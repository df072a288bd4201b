/*
 * Free row: a click opens Page4_Day_Exercises with Type=woman and lvl_zan=24, without any purchase
 * check.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: women: back stretch in 7 minutes. */
public class WomanClickListener extends PlanClickListener {
    public WomanClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "24");
    }
}
