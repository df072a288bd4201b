/*
 * Fixes ShowMetricMoreListener to index 1, which reads element 0 of core_shakhes_text.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Opens the explanation of BMI. */
public class ShowBmiMoreListener extends ShowMetricMoreListener {
    public ShowBmiMoreListener(MainActivity activity) {
        super(activity, 1, "BMI");
    }
}
