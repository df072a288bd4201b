/*
 * Fixes ShowMetricMoreListener to index 3, which reads element 2 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of BFP. */
public class ShowBfpMoreListener extends ShowMetricMoreListener {
    public ShowBfpMoreListener(MainActivity activity) {
        super(activity, 3, "BFP");
    }
}
