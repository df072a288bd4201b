/*
 * Starts Reports with a bare intent on each click; MacroClickListener has the same code, and
 * QuickAccessReportClickListener closes the panel before doing the same.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Reports.Reports;
import com.example.jazireh.Main.MainActivity;

/** Opens the Reports screen. */
public class ReportClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Reports.class));
    }
}
