/*
 * eerLayout is read when this listener is built, so it must be set first; a tap sets metricIndex
 * 6.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses EER. */
public class OpenEerListener extends OpenMetricListener {
    public OpenEerListener(MainActivity activity) {
        super(activity, activity.eerLayout, 6);
    }
}
