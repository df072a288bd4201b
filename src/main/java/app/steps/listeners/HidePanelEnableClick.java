/*
 * Click listener that hides the activity's panel with GONE and then makes the overlay clickable,
 * so both changes happen on one click.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class HidePanelEnableClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public HidePanelEnableClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.panel.setVisibility(View.GONE);
        activity.overlay.setClickable(true);
    }
}
