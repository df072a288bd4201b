/*
 * Switches to the main panel: it calls GhamShomarActivity.showPanel with "main", then makes
 * mainPanel visible and sets stepsPanel to GONE, in that order.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ShowMainClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShowMainClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GhamShomarActivity.showPanel(activity, "main");
        activity.mainPanel.setVisibility(View.VISIBLE);
        activity.stepsPanel.setVisibility(View.GONE);
    }
}
