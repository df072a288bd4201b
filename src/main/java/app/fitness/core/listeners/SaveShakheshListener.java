/*
 * Stores the activity's current metricIndex as the chosen index, refreshes the main screen's
 * metrics and closes the dialog.
 */
package app.fitness.core.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Keeps the chosen index (type_dorha/shakhesha) and shows it on the main screen.
 */
public class SaveShakheshListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public SaveShakheshListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Whatever metricIndex holds at click time is stored; this listener does not check it.
        activity.getSharedPreferences("type_dorha", Context.MODE_PRIVATE).edit().putInt("shakhesha", activity.metricIndex).apply();
        activity.updateMetrics();
        dialog.dismiss();
    }
}
