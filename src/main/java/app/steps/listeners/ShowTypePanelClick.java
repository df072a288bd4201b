/*
 * Click listener that sets typePanel to VISIBLE and leaves every other view and all stored
 * preferences unchanged.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ShowTypePanelClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShowTypePanelClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typePanel.setVisibility(View.VISIBLE);
    }
}
