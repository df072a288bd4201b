/*
 * Fixes ShowMetricMoreListener to index 4, which reads element 3 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of WHR. */
public class ShowWhrMoreListener extends ShowMetricMoreListener {
    public ShowWhrMoreListener(MainActivity activity) {
        super(activity, 4, "WHR");
    }
}
