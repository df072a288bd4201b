/*
 * Paid row: refused with the locked toast until a purchase is stored, then opens
 * Page4_Day_Exercises with Type=man, lvl=12, Day=2.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: chest, intermediate. */
public class Sineh2ClickListener extends PlanClickListener {
    public Sineh2ClickListener(Activity activity) {
        super(activity, true, Page4_Day_Exercises.class, "Type", "man", "lvl", "12", "Day", "2");
    }
}
