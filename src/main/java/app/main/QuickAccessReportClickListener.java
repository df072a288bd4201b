/*
 * Runs QuickAccessPanelClickListener to close the panel and restore the FAB icon, then starts
 * Reports with a bare intent, the same target as ReportClickListener and MacroClickListener.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Reports.Reports;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens Reports. */
public class QuickAccessReportClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessReportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Reports.class));
    }
}
