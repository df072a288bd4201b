package app.main;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Closes the update panel, shows the main page again and holds the update notice back for a day (update/rememberTime, which
 * fetchUpdateInfo checks before showing it again).
 */
public class UpdateCloseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpdateCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updatePanelLayout.setVisibility(View.GONE);
        activity.mainPageLayout.setVisibility(View.VISIBLE);
        activity.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                .putLong("rememberTime", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).apply();
    }
}
