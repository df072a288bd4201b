/*
 * Click listener that makes the activity's panel visible; HidePanelClick and HidePanelEnableClick
 * set the same panel back to GONE.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ShowPanelClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShowPanelClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.panel.setVisibility(View.VISIBLE);
    }
}
