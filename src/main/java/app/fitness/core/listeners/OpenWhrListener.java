/*
 * Hands the WHR layout and index 4 to OpenMetricListener, the same index ShowWhrMoreListener uses.
 */
package app.fitness.core.listeners;

import com.example.jazireh.Main.MainActivity;

/** Chooses WHR. */
public class OpenWhrListener extends OpenMetricListener {
    public OpenWhrListener(MainActivity activity) {
        super(activity, activity.whrLayout, 4);
    }
}
