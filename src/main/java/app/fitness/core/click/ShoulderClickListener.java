/*
 * Free row: a click opens Page4_Day_Exercises with Type=woman and lvl_zan=27, without any purchase
 * check.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: women: neck relief. */
public class ShoulderClickListener extends PlanClickListener {
    public ShoulderClickListener(Activity activity) {
        super(activity, false, Page4_Day_Exercises.class, "Type", "woman", "lvl_zan", "27");
    }
}
