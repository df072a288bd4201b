/*
 * Fixes ShowMetricMoreListener to index 5, which reads element 4 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of TDEE. */
public class ShowTdeeMoreListener extends ShowMetricMoreListener {
    public ShowTdeeMoreListener(MainActivity activity) {
        super(activity, 5, "TDEE");
    }
}
