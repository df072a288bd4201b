/*
 * Selects the chest circumference row in the circumference dialog.
 */
package app.fitness.core.listeners;

import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/** Chooses circumference 1 (dore_sine). */
public class SelectSinehListener extends SelectDorhaListener {
    public SelectSinehListener(MainActivity activity, LinearLayout sineh, LinearLayout shekam, LinearLayout basan,
                         LinearLayout bazo, LinearLayout ran) {
        // sineh is element 0 of the array, so type 1 highlights it under SelectDorhaListener's
        // type - 1 rule.
        super(activity, new LinearLayout[]{sineh, shekam, basan, bazo, ran}, 1, "dore_sine");
    }
}
