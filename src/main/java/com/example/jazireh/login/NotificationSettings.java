/*
 * Manages three notification switches and a daily workout reminder time, all kept in the private
 * "notification" preferences. onCreate loads notif_1 to notif_3 into the switches and only then
 * attaches one change listener per switch, each constructed with this activity, while
 * setNotificationEnabled writes a single flag back to the same file. showWorkoutNotificationSheet
 * opens a bottom sheet with hour and minute pickers. Its save button stores the time and, when the
 * system allows notifications and notif_2 is on, schedules workout notifications through
 * NotificationHelper; it then shows a custom toast and closes the sheet.
 */
package com.example.jazireh.login;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.jazireh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.calendar.NotificationHelper;
import app.main.core.listeners.NotifSwitch1ChangeListener;
import app.main.core.listeners.NotifSwitch2ChangeListener;
import app.main.core.listeners.NotifSwitch3ChangeListener;
import app.util.helpers.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class NotificationSettings extends AppCompatActivity {

    public SharedPreferences prefs;
    public SwitchCompat notifSwitch1, notifSwitch2, notifSwitch3;
    /**
     * These start false, but onCreate overwrites them from preferences whose missing keys read as
     * true, so on a first launch all three hold true and every switch shows checked.
     */
    public boolean notif1Enabled = false, notif2Enabled = false, notif3Enabled = false;

    public BottomSheetDialog workoutSheet;


    /**
     * Stores the given toggle, valid for 1 to 3. Any other index writes nothing but still calls apply.
     * This also replaces the activity's prefs field.
     */
    public static void setNotificationEnabled(NotificationSettings notificationSettings, int toggle, boolean enabled) {
        // Resetting prefs here lets the method write even if called before onCreate assigned the
        // field. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        notificationSettings.prefs = notificationSettings.getSharedPreferences(
                "notification", MODE_PRIVATE);
        SharedPreferences.Editor editor = notificationSettings.prefs.edit();

        switch (toggle) {
            case 1:
                editor.putBoolean("notif_1", enabled);
                break;
            case 2:
                editor.putBoolean("notif_2", enabled);
                break;
            case 3:
                editor.putBoolean("notif_3", enabled);
                break;
            default:
                break;
        }

        editor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.green_new));
        }

        notifSwitch1 = findViewById(R.id.switch_notif_1);
        notifSwitch2 = findViewById(R.id.switch_notif_2);
        notifSwitch3 = findViewById(R.id.switch_notif_3);

        prefs = getSharedPreferences("notification", MODE_PRIVATE);
        notif1Enabled = prefs.getBoolean("notif_1", true);
        notif2Enabled = prefs.getBoolean("notif_2", true);
        notif3Enabled = prefs.getBoolean("notif_3", true);

        notifSwitch1.setChecked(notif1Enabled);
        notifSwitch2.setChecked(notif2Enabled);
        notifSwitch3.setChecked(notif3Enabled);

        // Listeners are attached only after the setChecked calls above, so restoring saved states
        // does not reach them. If these lines were moved earlier, any initial setChecked that
        // changes a switch's state would fire its listener.
        notifSwitch1.setOnCheckedChangeListener(new NotifSwitch1ChangeListener(NotificationSettings.this));

        notifSwitch2.setOnCheckedChangeListener(new NotifSwitch2ChangeListener(NotificationSettings.this));

        notifSwitch3.setOnCheckedChangeListener(new NotifSwitch3ChangeListener(NotificationSettings.this));

    }

    /**
     * Builds a new BottomSheetDialog on each call and stores it in workoutSheet, which the save
     * and close handlers dismiss. A second call replaces the reference to any earlier sheet.
     */
    public final void showWorkoutNotificationSheet() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = findViewById(R.id.bottom_sheet_notif);
        workoutSheet = new BottomSheetDialog(this, R.style.DialogStyleHadaf);
        dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_workout_notification, null);
        workoutSheet.setContentView(dialogView);

        // After setContentView the inflated view sits inside the dialog's own container, and
        // clearing that parent's background lets the layout's own background show.
        View parent = (View) dialogView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        NumberPicker minutePicker = dialogView.findViewById(R.id.np_bottom_sheet_notif_minute);
        NumberPicker hourPicker = dialogView.findViewById(R.id.np_bottom_sheet_notif_hour);

        TextView workoutSave = dialogView.findViewById(R.id.txt_bottom_sheet_workout_notif_save);
        TextView workoutClose = dialogView.findViewById(R.id.txt_bottom_sheet_workout_notif_close);

        Calendar c = Calendar.getInstance();
        Date d = new Date();
        c.setTime(d);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        // The hour picker opens at the current hour and the minute picker at 0, so a sheet opened
        // at 14:37 offers 14:00. Wrapping lets 23 scroll on to 0 and 59 on to 0.
        hourPicker.setValue(currentHour);
        hourPicker.setWrapSelectorWheel(true);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(0);
        minutePicker.setWrapSelectorWheel(true);

        workoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs = getSharedPreferences("notification", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Stored without zero padding: hour 9 and minute 5 give "9:5".
                editor.putString("timeOfWorkoutNotif", hourPicker.getValue() + ":" + minutePicker.getValue());
                editor.apply();

                // schedule workout notifications
                if (NotificationManagerCompat.from(NotificationSettings.this).areNotificationsEnabled()) {
                    prefs = getSharedPreferences("notification", MODE_PRIVATE);
                    // Scheduling needs both system permission for the app's notifications and
                    // notif_2, which reads as on when missing. If either check fails, the time
                    // stays saved but nothing is scheduled.
                    if (prefs.getBoolean("notif_2", true)) {
                        String time = prefs.getString("timeOfWorkoutNotif", "");
                        // Splitting "9:5" at the colon gives hour 9 and minute 5 for the
                        // scheduler, and an empty value skips scheduling.
                        if (!time.equals(""))
                            new NotificationHelper(NotificationSettings.this).scheduleWorkoutNotifications(Integer.parseInt(time.split(":")[0]), Integer.parseInt(time.split(":")[1]));

                        // the time is chosen here, so the exercise page need not open the sheet on its first try
                        if (!prefs.getBoolean("WorkoutNotifFirstTry", false)) {
                            // This file only ever sets the flag to true, and only on the first
                            // save that passes both checks above.
                            prefs = getSharedPreferences("notification", MODE_PRIVATE);
                            editor = prefs.edit();
                            editor.putBoolean("WorkoutNotifFirstTry", true);
                            editor.apply();
                        }
                    }
                }

                LayoutInflater inflater = (LayoutInflater) NotificationSettings.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom, null);
                Toast toast = new Toast(NotificationSettings.this);
                toast.setView(layout);
                // Shown for every save, whether or not anything was scheduled, just before the
                // sheet is dismissed.
                AppUtils.showToastWithText(toast.getView().findViewById(R.id.txt_customToast),
                        "یادآور باشگاه با موفقیت فعال شد و از فردا بهت یادآوری میکنیم",toast,Toast.LENGTH_SHORT);
                workoutSheet.dismiss();
            }
        });

        workoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workoutSheet.dismiss();
            }
        });

        workoutSheet.show();

    }

}
