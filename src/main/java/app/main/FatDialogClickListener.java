/*
 * Passes currentUser.fat as the allowance, activeTimeSum as the used figure and the label string
 * to the static MainActivity.showUsageDialog.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Opens the usage dialog for fat with the same figures the bar of this row (activeProgressBar) shows:
 * the user's daily allowance against the day's sum that refreshStatistics adds up (unclamped, so
 * eating more than allowed reaches the dialog's "too much" text).
 */
public class FatDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FatDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The fields are read at click time, so the dialog shows the values of the latest refresh;
        // currentUser must already be set when this row can be tapped.
        MainActivity.showUsageDialog(activity, activity.currentUser.fat, activity.activeTimeSum, "چربی");
    }
}
