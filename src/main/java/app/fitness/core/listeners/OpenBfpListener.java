/*
 * bfpLayout is read when this listener is built, so it must be set first; a tap sets metricIndex
 * 3.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses BFP. */
public class OpenBfpListener extends OpenMetricListener {
    public OpenBfpListener(MainActivity activity) {
        super(activity, activity.bfpLayout, 3);
    }
}
