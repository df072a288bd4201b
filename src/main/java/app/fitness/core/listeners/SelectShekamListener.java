/*
 * Selects the waist circumference row in the circumference dialog.
 */
package app.fitness.core.listeners;

import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/** Chooses circumference 2 (dore_shekam). */
public class SelectShekamListener extends SelectDorhaListener {
    public SelectShekamListener(MainActivity activity, LinearLayout sineh, LinearLayout shekam, LinearLayout basan,
                         LinearLayout bazo, LinearLayout ran) {
        // shekam is element 1 of the array, so type 2 highlights it under SelectDorhaListener's
        // type - 1 rule.
        super(activity, new LinearLayout[]{sineh, shekam, basan, bazo, ran}, 2, "dore_shekam");
    }
}
