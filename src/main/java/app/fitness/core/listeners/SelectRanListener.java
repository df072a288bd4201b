/*
 * Selects the thigh circumference row in the circumference dialog.
 */
package app.fitness.core.listeners;

import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/** Chooses circumference 5 (dore_ran). */
public class SelectRanListener extends SelectDorhaListener {
    public SelectRanListener(MainActivity activity, LinearLayout sineh, LinearLayout shekam, LinearLayout basan,
                         LinearLayout bazo, LinearLayout ran) {
        // ran is the last element, index 4, so type 5 highlights it under SelectDorhaListener's
        // type - 1 rule.
        super(activity, new LinearLayout[]{sineh, shekam, basan, bazo, ran}, 5, "dore_ran");
    }
}
