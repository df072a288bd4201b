/*
 * Selects the arm circumference row in the circumference dialog.
 */
package app.fitness.core.listeners;

import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/** Chooses circumference 4 (dore_bazo). */
public class SelectBazoListener extends SelectDorhaListener {
    public SelectBazoListener(MainActivity activity, LinearLayout sineh, LinearLayout shekam, LinearLayout basan,
                         LinearLayout bazo, LinearLayout ran) {
        // bazo is element 3 of the array, so type 4 highlights it under SelectDorhaListener's type
        // - 1 rule.
        super(activity, new LinearLayout[]{sineh, shekam, basan, bazo, ran}, 4, "dore_bazo");
    }
}
