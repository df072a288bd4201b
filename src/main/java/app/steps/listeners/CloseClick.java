/*
 * Click listener that reports the action name "close" to the activity's tracker, using the
 * activity passed to its constructor.
 */
package app.steps.listeners;

import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;

public class CloseClick implements View.OnClickListener {
    public final GhamShomarActivity activity;

    public CloseClick(GhamShomarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tracker.onAction("close");
    }
}
