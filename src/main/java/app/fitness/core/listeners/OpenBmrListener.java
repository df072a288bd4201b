/*
 * bmrLayout is read when this listener is built, so it must be set first; a tap sets metricIndex
 * 2.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses BMR. */
public class OpenBmrListener extends OpenMetricListener {
    public OpenBmrListener(MainActivity activity) {
        super(activity, activity.bmrLayout, 2);
    }
}
