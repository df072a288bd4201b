/*
 * Click listener that passes the action name "imgClick" to the activity's tracker and changes
 * nothing on the clicked view itself.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class ImageClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public ImageClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tracker.onAction("imgClick");
    }
}
