/*
 * Click handler that dismisses the dialog passed at construction and stores no preference, so
 * closing this way records nothing about the user's choice.
 */
package app.common.core.listener;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** "Close" of the up-to-date dialog closes it. */
public class UpToDateCloseClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public UpToDateCloseClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
