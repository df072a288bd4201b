/*
 * Opens NotificationSettings on top of Page6. Page6 stays on the back stack, so Back returns to
 * the finish screen.
 */
package app.fitness.core.listener;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.login.NotificationSettings;

/** The notification-settings link on Page6: opens NotificationSettings. */
public class NotifSettingsClickListener implements View.OnClickListener {
    public Page6_FinishExercise activity;

    public NotifSettingsClickListener(Page6_FinishExercise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NotificationSettings.class));
    }
}
