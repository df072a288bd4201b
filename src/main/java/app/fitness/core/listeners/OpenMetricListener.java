/*
 * Stores a row and its index when built. Each tap highlights that row through MainActivity and
 * overwrites metricIndex, so the last row tapped wins.
 */
package app.fitness.core.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;

/**
 * Highlights one index row of the edit dialog and records it as metricIndex
 * (1 BMI, 2 BMR, 3 BFP, 4 WHR, 5 TDEE, 6 EER) until it is saved.
 */
public class OpenMetricListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout row;
    public final int index;

    public OpenMetricListener(MainActivity activity, LinearLayout row, int index) {
        this.activity = activity;
        this.row = row;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // row is the layout captured when this listener was built, so later reassigning the
        // activity's layout field does not change which row is highlighted.
        activity.highlightSelectedLayout(row);
        activity.metricIndex = index;
    }
}
