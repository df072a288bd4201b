/*
 * Hands the TDEE layout and index 5 to OpenMetricListener, the same index ShowTdeeMoreListener
 * uses.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses TDEE. */
public class OpenTdeeListener extends OpenMetricListener {
    public OpenTdeeListener(MainActivity activity) {
        super(activity, activity.tdeeLayout, 5);
    }
}
