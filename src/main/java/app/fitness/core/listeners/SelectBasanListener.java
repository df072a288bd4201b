/*
 * Selects the hip circumference row in the circumference dialog.
 */
package app.fitness.core.listeners;

import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/** Chooses circumference 3 (dore_basan). */
public class SelectBasanListener extends SelectDorhaListener {
    public SelectBasanListener(MainActivity activity, LinearLayout sineh, LinearLayout shekam, LinearLayout basan,
                         LinearLayout bazo, LinearLayout ran) {
        // basan is element 2 of the array, so type 3 highlights it under SelectDorhaListener's
        // type - 1 rule.
        super(activity, new LinearLayout[]{sineh, shekam, basan, bazo, ran}, 3, "dore_basan");
    }
}
