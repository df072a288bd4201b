/*
 * Click listener that hides the activity's panel with GONE, so the panel also stops taking up
 * space in the layout.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class HidePanelClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public HidePanelClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.panel.setVisibility(View.GONE);
    }
}
