/*
 * Holds the main screen and the dialog that this listener closes.
 */
package app.fitness.core.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Closes the index dialog without keeping the choice.
 */
public class CancelShakheshListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public CancelShakheshListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; metricIndex and the highlighted row are not changed here.
        dialog.dismiss();
    }
}
