/*
 * bmiLayout is read when this listener is built, so it must be set first; a tap sets metricIndex
 * 1.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses BMI. */
public class OpenBmiListener extends OpenMetricListener {
    public OpenBmiListener(MainActivity activity) {
        super(activity, activity.bmiLayout, 1);
    }
}
