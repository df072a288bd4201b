/*
 * Shown when a workout ends: plays a cheer sound and shows the time and calories from the "time"
 * and "calory" extras. It also stores in selectedId the id of the database record flagged current,
 * or shows a toast when the database returns no records. Finish, share and notification-settings
 * taps go to listener classes that receive this activity. Each onResume calls
 * scheduleNotification. If notifications are allowed and "notif_2" is on, it schedules the workout
 * reminder from the saved "timeOfWorkoutNotif", and on the first such pass it opens a bottom sheet
 * to choose that time. The sheet's save writes the time and calls scheduleNotification again. Back
 * presses are ignored, and the cheer player is released in onStop or onDestroy.
 */
package com.example.jazireh.Exercises;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseHelper;
import app.fitness.core.data.PageHelper;
import app.calendar.ClockFormatter;
import app.calendar.DateConverter;
import app.calendar.NotificationHelper;
import app.fitness.core.listener.FinishClickListener;
import app.fitness.core.listener.NotifSettingsClickListener;
import app.fitness.core.listener.ShareClickListener;
import app.model.ListItem;

import com.example.jazireh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Page6_FinishExercise extends AppCompatActivity {

    public TextView timeText, caloriesText , finishButton,notifSettingsText;
    /**
     * Replaced in onCreate by the "time" extra.
     */
    public String workoutTime;
    /**
     * From the "calory" extra, 0 when missing, and shown truncated: 45.8 displays "45".
     */
    public float calories;
    public DateConverter dateConverter;
    public PageHelper pageHelper;
    public DatabaseHelper databaseHelper;
    public SharedPreferences prefs;
    public List<ListItem> workoutRecords = new ArrayList<>();
    public static final int defaultValue = 0;
    /**
     * Id of the last record with isCurrent == 1. It stays 0 when no record is flagged or the list
     * is empty.
     */
    public int selectedId = defaultValue;
    public LinearLayout shareLayout;
    /**
     * Started in onCreate. Set to null only when onStop releases it mid-play, which tells
     * onDestroy not to release it again.
     */
    public MediaPlayer cheerPlayer;
    /**
     * Created anew by each showNotifDialog call; save and close both dismiss it.
     */
    public BottomSheetDialog notifDialog;

    public Page6_FinishExercise() {

        //The constructor and exercise time format
        this.workoutTime = "00 : 00 : 00";
        this.calories = 0;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page6__finish_exercise); //open activity with Finish exercise page layout

        //Creating a object from classes
        dateConverter = new DateConverter();
        databaseHelper = new DatabaseHelper(this);
        pageHelper = new PageHelper(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white2));
        }

        //Play cheer sound
        cheerPlayer = MediaPlayer.create(this, R.raw.cheer);
        cheerPlayer.start();

        shareLayout = findViewById(R.id.ln_ex_shareUs);
        workoutRecords = databaseHelper.getUsers();
        // Every record is checked, so a later flagged record overwrites an earlier one.
        if (workoutRecords.size() > 0) {

            for (int i = 0; i < workoutRecords.size(); i++) {

                if (workoutRecords.get(i).isCurrent == 1) {
                    selectedId = workoutRecords.get(i).id;
                }
            }
        } else {

            // Empty result: a custom toast built from the deny layout is shown, and selectedId
            // stays 0.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(Page6_FinishExercise.this);
            toast.setView(layout);
            TextView tv = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            tv.setText("\u0647\u06cc\u0686 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }

        ImageView easy = findViewById(R.id.img_page6_easy);
        ImageView normal = findViewById(R.id.img_page6_normal);
        ImageView hard = findViewById(R.id.img_page6_hard);
        timeText = findViewById(R.id.txt_page6_time);
        caloriesText = findViewById(R.id.txt_page6_calori);
        finishButton = findViewById(R.id.btn_page6_finish);
        LinearLayout hardLayout = findViewById(R.id.ln_page6_hard);
        LinearLayout easyLayout = findViewById(R.id.ln_page6_easy);
        LinearLayout normalLayout = findViewById(R.id.ln_page6_normal);
        notifSettingsText = (TextView) findViewById(R.id.txt_exercise_page6_show_notif_settings);

        //Extract elements from intent
        workoutTime = getIntent().getStringExtra("time");
        calories = getIntent().getFloatExtra("calory",0.0f);
        int lastId = getIntent().getIntExtra("lastId",0);
        int maxSize = getIntent().getIntExtra("maxSize",0);

        //Set elements into views
        timeText.setText(workoutTime);
        // The cast drops the fraction before display.
        caloriesText.setText((int) calories + "");

        //Click listener on finish button
        finishButton.setOnClickListener(new FinishClickListener(this));

        //Click listener on shareUs button
        shareLayout.setOnClickListener(new ShareClickListener(this));

        notifSettingsText.setOnClickListener(new NotifSettingsClickListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onStop releases the cheer player only while it plays; a finished one is released here.
        if (cheerPlayer != null) cheerPlayer.release();

        ClockFormatter formatter = new ClockFormatter();
        formatter.getFormattedTime("time");

        String time = workoutTime;
        String[] x = time.split(":");
        float changedMin = Float.parseFloat(x[0].trim());
        float changedSecond = Float.parseFloat(x[1].trim());
    }

    /**
     * No super call, so the system back action does not close this page.
     */
    @Override
    public void onBackPressed() {
        // turn off the back button for finish exercise page
    }

    /**
     * Does nothing unless notifications are enabled and "notif_2" (default true) is on. Because
     * onResume calls it, it runs every time the page comes back to the front.
     */
    public final void scheduleNotification() {

        // Checks whether the app may post notifications at all, before reading any preference.
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        if (manager.areNotificationsEnabled()) {

            prefs = getSharedPreferences("notification", MODE_PRIVATE);
            boolean switchOn = prefs.getBoolean("notif_2", true);

            if (switchOn) {

                // An empty value means no time has been saved yet. Nothing is scheduled, but the
                // first-time sheet below can still open.
                String storedTime = prefs.getString("timeOfWorkoutNotif", "");

                if (!storedTime.equals("")){

                    // Expects "H:M" as written by the sheet's save, e.g. "9:5" for 09:05. parseInt
                    // reads unpadded parts fine.
                    String[] time = storedTime.split(":");
                    int hour = Integer.parseInt(time[0]);
                    int minute = Integer.parseInt(time[1]);

                    NotificationHelper notiM = new NotificationHelper(this);
                    notiM.scheduleWorkoutNotifications(hour, minute);

                }

                // False until the sheet has been shown once. It is set to true right after
                // showing, so later resumes skip the sheet even if the user closes it without
                // saving.
                boolean hasShowHintDialog = prefs.getBoolean("WorkoutNotifFirstTry", false);

                if (!hasShowHintDialog) {
                    showNotifDialog();
                    prefs = getSharedPreferences("notification", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("WorkoutNotifFirstTry", true);
                    editor.apply();

                }

            }

        }

    }

    /**
     * Builds a bottom sheet with an hour picker (0–23, preset to the current hour) and a minute
     * picker (0–59, preset to 0), then shows it. Save stores the pick and reschedules; close only
     * dismisses.
     */
    public final void showNotifDialog() {

        findViewById(android.R.id.content);
        View notifSheetView = findViewById(R.id.bottom_sheet_notif);
        notifDialog = new BottomSheetDialog(Page6_FinishExercise.this, R.style.DialogStyleHadaf);

        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_workout_notification, null);
        notifDialog.setContentView(dialogView);
        // The sheet's container is made transparent so only the inflated layout's own background
        // is drawn.
        View parent = (View) dialogView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        NumberPicker minutePicker = dialogView.findViewById(R.id.np_bottom_sheet_notif_minute);
        NumberPicker hourPicker = dialogView.findViewById(R.id.np_bottom_sheet_notif_hour);
        TextView save = dialogView.findViewById(R.id.txt_bottom_sheet_workout_notif_save);
        TextView close = dialogView.findViewById(R.id.txt_bottom_sheet_workout_notif_close);

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Example: opened at 14:37, the hour picker shows 14 and the minute picker 0.
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hourOfDay);
        hourPicker.setWrapSelectorWheel(true);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(0);
        minutePicker.setWrapSelectorWheel(true);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                prefs = getSharedPreferences("notification", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Stored unpadded, e.g. hour 9 and minute 5 give "9:5". "notif_2" is also turned
                // on so scheduleNotification will act.
                editor.putString("timeOfWorkoutNotif", hourPicker.getValue()+":"+minutePicker.getValue());
                editor.putBoolean("notif_2", true);
                editor.apply();

                // apply updates the in-memory preferences at once, so this call already reads the
                // new time. The first-time flag is already set, so the sheet does not reopen.
                scheduleNotification();
                notifDialog.dismiss();

                LayoutInflater inflater = (LayoutInflater) Page6_FinishExercise.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom, null);

                Toast toast = new Toast(Page6_FinishExercise.this);
                toast.setView(layout);
                TextView tv = (TextView) toast.getView().findViewById(R.id.txt_customToast);
                tv.setText("\u06cc\u0627\u062f\u0622\u0648\u0631 \u0628\u0627\u0634\u06af\u0627\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0641\u0639\u0627\u0644 \u0634\u062f \u0648 \u0627\u0632 \u0641\u0631\u062f\u0627 \u0628\u0647\u062a \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0645\u06cc\u06a9\u0646\u06cc\u0645");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();


            }
        });

        // Dismisses without saving; the existing reminder time, if any, stays as it was.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                notifDialog.dismiss();
            }
        });

        notifDialog.show();


    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is stopped and released only while it is still playing. Setting it to null
        // keeps onDestroy from releasing it a second time.
        if (cheerPlayer != null) {
            if (cheerPlayer.isPlaying()) {
                cheerPlayer.stop();
                cheerPlayer.release();
                cheerPlayer = null;
            }
        }
    }
}
