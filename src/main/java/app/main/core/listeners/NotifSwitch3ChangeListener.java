package app.main.core.listeners;

import android.widget.CompoundButton;

import com.example.jazireh.login.NotificationSettings;

/** Chat and support notifications switch: stores notif_3. */
public class NotifSwitch3ChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettings activity;

    public NotifSwitch3ChangeListener(NotificationSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationSettings.setNotificationEnabled(activity, 3, isChecked);
        activity.notif3Enabled = isChecked;
    }
}
