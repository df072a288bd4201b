/*
 * Builds and posts app notifications, and schedules delayed ones through AlarmManager.
 * showNotification posts at once after choosing a target activity and a greeting header. Delayed
 * notifications are built by buildNotification and passed to scheduleAlarm, which wraps each in a
 * broadcast to MyNotificationPublisher. scheduleWorkoutNotifications combines these and keeps the
 * last scheduled date under "notifWorkout" in the "notification" preferences, so a new batch is
 * scheduled only once that date is reached. Greetings use the user returned by getUser, and dates
 * are compared through formatDate and parseDateKey.
 */
package app.calendar;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.MyNotificationPublisher;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Poshtibani.Poshtibani;
import com.example.jazireh.R;

import androidx.core.app.NotificationCompat;

import app.database.DatabaseHelper;
import app.model.ListItem;
import app.util.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationHelper {
    public Context context;
    public SharedPreferences prefs;
    /**
     * Used by currentDateString; prefs, by contrast, is assigned only inside
     * scheduleWorkoutNotifications.
     */
    public DateConverter dateConverter = new DateConverter();

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds a notification without posting it: tapping it opens the given intent and dismisses
     * it, and its timestamp is hidden. The channel id passed to the builder's constructor is
     * replaced by "10001" before build.
     */
    public Notification buildNotification(String title, String text, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Jazireh Notification");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.logo);
        builder.setAutoCancel(true);
        builder.setShowWhen(false);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE));
        builder.setChannelId("10001");

        return builder.build();
    }

    /**
     * Formats a millisecond time as year/MM/dd from the parts that DateConverter.DateParts
     * extracts, padding month and day to two digits. For example, month 3 and day 7 give
     * "year/03/07". This fixed width is what lets parseDateKey compare the results as numbers.
     */
    public final String formatDate(long milliseconds) {
        Date date = new Date(milliseconds);

        Locale locale = new Locale("en_US");
        DateConverter.DateParts datePart = new DateConverter().new DateParts(date);

        int day = datePart.day;
        int month = datePart.month;

        StringBuilder sbDay = (day < 10 ? AppUtils.newBuilderWith("0") : new StringBuilder());
        StringBuilder sbMonth = (month < 10 ? AppUtils.newBuilderWith("0") : new StringBuilder());

        String sDay = AppUtils.appendIntAndString(sbDay, datePart.day, "");
        String sMonth = AppUtils.appendIntAndString(sbMonth, datePart.month, "");

        String formatted = datePart.year + "/" + sMonth + "/" + sDay;

        return formatted;
    }

    /**
     * Loads all users through DatabaseHelper and returns the last one whose isCurrent is 1. When
     * no user is marked, or there are no users, it returns an empty ListItem, so callers must
     * check name for null or empty.
     */
    public ListItem getUser() {
        // call Users list from Database
        List<ListItem> users = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(context);

        ListItem currentUser = new ListItem();
        users = db.getAllUsers();

        if (users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).isCurrent == 1) {
                    currentUser = users.get(i);
                }
            }
        }

        return currentUser;
    }

    /**
     * Posts a notification at once. A screen of "chat" opens Show_chat, "poshtibani" opens
     * Poshtibani, and anything else opens MainActivity. An empty header is replaced by a greeting
     * built from the current user's name, or by a generic greeting when there is no name.
     */
    public void showNotification(String screen, String headerTXT, String bodyTXT) {

        Intent intent = new Intent(context, MainActivity.class);
        if (screen.equals("chat")) {
            intent = new Intent(context, Show_chat.class);
        }
        if (screen.equals("poshtibani")) {
            intent = new Intent(context, Poshtibani.class);
        }
        if (screen.equals("welcome")) {
            intent = new Intent(context, MainActivity.class);
        }

        if (headerTXT.equals("")) {
            if (getUser().name == null || getUser().name.equals("")) {
                headerTXT = "دوست عزیز";
            } else {
                StringBuilder sb = new StringBuilder();
                headerTXT = AppUtils.appendTwoStrings(sb, getUser().name, " جان");
            }
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        String CHANNEL_ID = "0";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(headerTXT);
        builder.setContentText(bodyTXT);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        // From Android O on, a channel must exist before posting. Channel "1" is created with high
        // importance and set on the builder; calling this again for an existing id does not add a
        // second channel. Older versions keep the "0" id, which they ignore.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // create Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Define a Channel Id to show on NotificationManager
            int importance = NotificationManager.IMPORTANCE_HIGH;
            CHANNEL_ID = "1";
            String CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);

            builder.setChannelId(CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Each call takes a fresh id from the clock, truncated to int, so a new notification does
        // not replace the previous one.
        int notificationId = (int) System.currentTimeMillis();
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Schedules three daily workout reminders at hour:minute, but only once the date stored under
     * "notifWorkout" has been reached. For example, a call on day D sets alarms for D+1, D+2 and
     * D+3 and stores D+3. Calls on D+1 and D+2 then do nothing, and a call on D+3 schedules D+4 to
     * D+6.
     */
    public void scheduleWorkoutNotifications(int hour, int minute) {
        prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        // When nothing is stored yet, the default is today, so the first call always schedules.
        String lastCheck = prefs.getString("notifWorkout", currentDateString());
        Log.i("appdev", AppUtils.newBuilderWithThree("mealWorkout: Save Date = ", lastCheck, "   ").append(currentDateString()).toString());

        // reschedule once the last scheduled date has been reached
        if (parseDateKey(lastCheck) <= parseDateKey(currentDateString())) {

            Intent intent = new Intent(context, MainActivity.class);

            String headerText;
            String bodyText = "یادت نره به باشگاه نمونه سر بزنی";
            if (getUser().name == null || getUser().name.equals("")) {
                headerText = "سلام دوست عزیز";
            } else {
                StringBuilder sb = new StringBuilder();
                headerText = AppUtils.appendTwoStrings(sb, getUser().name, " جان");
            }

            // This is today at the given time. The first loop pass adds a day before scheduling,
            // so no reminder lands on today even if that time is still ahead.
            long reminderTime = getTimeInMillisAt(hour, minute, 0);

            for(int i = 0; i < 3; i++) {
                reminderTime += 1000 * 60 * 60 * 24;
                scheduleAlarm(buildNotification(headerText, bodyText, intent), reminderTime);
                Log.i("appdev", "workoutNotif: " + i + " ---> " + formatDate(reminderTime));
                // Only the last and furthest date is saved, and it decides when the next batch is
                // scheduled.
                if (i == 3 - 1) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("notifWorkout", formatDate(reminderTime));
                    edit.apply();
                }
            }

        }
    }


    /**
     * Joins the three slash-separated parts and reads them as one number; for example, parts "12",
     * "03" and "05" give 120305. Dates order correctly this way only when month and day have two
     * digits each. Fewer than three parts throws ArrayIndexOutOfBoundsException, and non-digits
     * throw NumberFormatException.
     */
    public final long parseDateKey(String date) {
        String[] parts = date.split("/");
        return Long.parseLong(parts[0] + parts[1] + parts[2]);
    }

    public final String currentDateString() {
        String date_key = dateConverter.currentDate();
        return date_key;
    }

    /**
     * Sets a wall-clock alarm that wakes the device at futureTime. It then broadcasts the
     * notification to MyNotificationPublisher under the "notification" extra, with
     * "notification-id" always 1.
     */
    public void scheduleAlarm(Notification notification, long futureTime) {
        Intent intent = new Intent(context, MyNotificationPublisher.class);
        // one request code per minute and title of the alarm, so alarms set together (or a workout
        // reminder at a meal's time) don't replace each other
        int requestCode = (int) (futureTime / 60000) * 31 + String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).hashCode();

        // The int cast happens before the multiplication by 31, so the code can wrap around. The
        // code only needs the same minute and title to give the same request code.
        intent.putExtra("notification-id", 1);
        intent.putExtra("notification", notification);

        // With FLAG_UPDATE_CURRENT, a repeated request code with an equal intent replaces the
        // stored extras. Setting the alarm again with that PendingIntent replaces the earlier
        // alarm, so one minute and title keep a single alarm carrying the newest notification.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, futureTime, pendingIntent);
    }

    /**
     * Returns today's date at the given hour, minute and second in the default time zone. The
     * milliseconds keep their current value, and the result may already be in the past.
     */
    public long getTimeInMillisAt(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }

}
