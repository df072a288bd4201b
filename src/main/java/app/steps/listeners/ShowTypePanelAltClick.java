/*
 * Click listener that makes typePanel visible; its body is the same as ShowTypePanelClick, so
 * either one can be attached to a button.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ShowTypePanelAltClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ShowTypePanelAltClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.typePanel.setVisibility(View.VISIBLE);
    }
}
