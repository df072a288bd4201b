/*
 * Builds a plain-text report from the current user's measurement rows and hands it, with a title,
 * to the Reports screen. The weight flag picks one of two row formats and one of two titles. The
 * edit dialog is closed before the report is built, so it never stays behind the new screen.
 */
package app.fitness.core.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Reports.Reports;

import app.model.BodyMeasurement;

/**
 * Closes the edit dialog and opens Reports with the user's stored weights or circumferences,
 * one line a day, oldest first.
 */
public class ReportListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    /**
     * True reports weights, false reports the five circumferences.
     */
    public final boolean weight;

    public ReportListener(MainActivity activity, Dialog dialog, boolean weight) {
        this.activity = activity;
        this.dialog = dialog;
        this.weight = weight;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        StringBuilder rows = new StringBuilder();
        for (BodyMeasurement m : activity.dataE.getMeasurements(activity.currentUserId, "")) {
            // A weight report skips rows whose weight is 0; for example, a row holding only
            // circumferences adds nothing.
            if (weight && m.weight != 0) {
                rows.append(m.date).append(" : ").append(m.weight).append(" کیلوگرم\n");
            } else if (!weight && (m.chest != 0 || m.waist != 0 || m.hip != 0 || m.arm != 0 || m.thigh != 0)) {
                rows.append(m.date).append(" : سینه ").append(m.chest).append("، شکم ").append(m.waist)
                        .append("، باسن ").append(m.hip).append("، بازو ").append(m.arm).append("، ران ").append(m.thigh).append('\n');
            }
        }
        Intent intent = new Intent(activity, Reports.class);
        intent.putExtra("title", weight ? "گزارش وزن" : "گزارش دورها");
        // With no qualifying row the builder is empty, so Reports gets the fixed "nothing
        // recorded" text instead of a blank page.
        intent.putExtra("text", rows.length() == 0 ? "هیچ مقداری ثبت نکرده اید !" : rows.toString());
        activity.startActivity(intent);
    }
}
