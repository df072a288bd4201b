/*
 * Builds a ReportListener for the given dialog, with its third argument set to false.
 */
package app.fitness.core.listeners;

import android.app.Dialog;

import com.example.jazireh.Main.MainActivity;

/** Opens the report of the stored circumferences. */
public class DorhaReportListener extends ReportListener {
    public DorhaReportListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog, false);
    }
}
