package app.main.core.listeners;

import android.widget.CompoundButton;

import com.example.jazireh.login.NotificationSettings;

/** Meal and weight reminders switch: stores notif_1. */
public class NotifSwitch1ChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettings activity;

    public NotifSwitch1ChangeListener(NotificationSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettings.setNotificationEnabled(activity, 1, isChecked);
        activity.notif1Enabled = isChecked;
    }
}
