/*
 * Fixes ShowMetricMoreListener to index 2, which reads element 1 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of BMR. */
public class ShowBmrMoreListener extends ShowMetricMoreListener {
    public ShowBmrMoreListener(MainActivity activity) {
        super(activity, 2, "BMR");
    }
}
