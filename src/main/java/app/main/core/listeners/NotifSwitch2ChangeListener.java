package app.main.core.listeners;

import android.widget.CompoundButton;

import com.example.jazireh.login.NotificationSettings;

/** Workout reminder switch: stores notif_2 and, when turned on, opens the reminder-time sheet. */
public class NotifSwitch2ChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettings activity;

    public NotifSwitch2ChangeListener(NotificationSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettings.setNotificationEnabled(activity, 2, isChecked);
        activity.notif2Enabled = isChecked;
        if (isChecked) {
            activity.showWorkoutNotificationSheet();
        }
    }
}
