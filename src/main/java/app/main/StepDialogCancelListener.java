/*
 * Cancels the step counter dialog: dismisses it, removes any pending animRunnable post, stops
 * GhamshomarService, and sets the switch and stepEnabled to off. Unlike the off path in
 * StepClickListener, it does not change statusText.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.GhamShomar.GhamshomarService;
import com.example.jazireh.Main.MainActivity;

/** Closes the step counter dialog without turning the counter on: the started service stops. */
public class StepDialogCancelListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public StepDialogCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.handler.removeCallbacks(activity.animRunnable);
        activity.stopService(new Intent(activity, GhamshomarService.class));
        activity.stepSwitch.setChecked(false);
        activity.stepEnabled = false;
    }
}
