/*
 * Close handler for a dialog; a click only dismisses it and touches nothing on the activity.
 */
package app.jazireh.core.adapter;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The close icon of the nutrient usage dialog closes it. */
public class DialogClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public DialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing closes the dialog without any other side effect.
        dialog.dismiss();
    }
}
