/*
 * Click handler that stores a long in the private preferences file update: now plus
 * DateUtils.DAY_IN_MILLIS, so a tap at t ms stores t + 86,400,000. apply writes the value in the
 * background, and then the dialog closes.
 */
package app.common.core.listener;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** "Not now" of the update dialog holds the update notice back for a day (update/rememberTime) and closes the dialog. */
public class UpdateLaterClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public UpdateLaterClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                .putLong("rememberTime", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).apply();
        dialog.dismiss();
    }
}
