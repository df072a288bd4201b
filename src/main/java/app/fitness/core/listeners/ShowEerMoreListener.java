/*
 * Fixes ShowMetricMoreListener to index 6, which reads element 5 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of EER. */
public class ShowEerMoreListener extends ShowMetricMoreListener {
    public ShowEerMoreListener(MainActivity activity) {
        super(activity, 6, "EER");
    }
}
