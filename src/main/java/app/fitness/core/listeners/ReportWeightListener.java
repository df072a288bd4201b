/*
 * Fixes ReportListener to weight mode, so a dialog button only needs the activity and dialog.
 */
package app.fitness.core.listeners;

import android.app.Dialog;

import com.example.jazireh.Main.MainActivity;

/** Opens the report of the stored weights. */
public class ReportWeightListener extends ReportListener {
    public ReportWeightListener(MainActivity activity, Dialog dialog) {
        // Passes true to select the weight rows and the weight title.
        super(activity, dialog, true);
    }
}
