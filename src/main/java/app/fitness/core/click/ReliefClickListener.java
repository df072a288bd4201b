/*
 * Paid row: refused with the locked toast until a purchase is stored, then opens
 * Page4_Day_Exercises with Type=man, lvl=13, Day=4.
 */
package app.fitness.core.click;

import android.app.Activity;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Main screen row: leg, advanced. */
public class ReliefClickListener extends PlanClickListener {
    public ReliefClickListener(Activity activity) {
        super(activity, true, Page4_Day_Exercises.class, "Type", "man", "lvl", "13", "Day", "4");
    }
}
