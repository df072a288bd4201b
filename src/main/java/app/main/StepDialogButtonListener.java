/*
 * Confirms the step counter dialog: dismisses it, removes any pending animRunnable post from
 * activity.handler, then sets the switch, status text and stepEnabled to on. Removing the callback
 * stops the delayed animation pass from changing the dialog's views after the dialog is closed.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/** Closes the step counter dialog and shows the counter as on. */
public class StepDialogButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public StepDialogButtonListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.handler.removeCallbacks(activity.animRunnable);
        activity.stepSwitch.setChecked(true);
        activity.statusText.setText("فعال");
        activity.statusText.setTextColor(activity.getResources().getColor(R.color.green_new));
        activity.stepEnabled = true;
    }
}
