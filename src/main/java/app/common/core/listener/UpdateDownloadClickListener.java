/*
 * Click handler that passes the activity to UpdateCardClickListener.openStorePage and then
 * dismisses the dialog. The page is opened before the dismissal, and unlike the later button it
 * stores no remind time.
 */
package app.common.core.listener;

import android.app.Dialog;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

import app.main.UpdateCardClickListener;

/** "Download" of the update dialog opens the app's store page and closes the dialog. */
public class UpdateDownloadClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public UpdateDownloadClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UpdateCardClickListener.openStorePage(activity);
        dialog.dismiss();
    }
}
