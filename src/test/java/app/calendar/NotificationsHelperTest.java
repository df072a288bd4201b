/*
 * Checks NotificationHelper and the main screen's reminder scheduling against Robolectric's shadow
 * notification and alarm managers. Posted notifications are read back for their title, text,
 * channel and the screen their tap opens, and alarms for their trigger times. The helper keeps the
 * dates of its last meal and workout reminders in the "notification" preferences, and the workout
 * date decides whether a later call sets new alarms.
 */
package app.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Poshtibani.Poshtibani;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.database.DatabaseHelper;
import app.model.ListItem;

/** Notifications posted now and the reminders set as alarms. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsHelperTest {

    /**
     * Application context shared by the helper, the database and the preferences.
     */
    private Context context;
    private NotificationManager manager;
    /**
     * Shadow of the alarm manager, used to list and fire the alarms the code sets.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Stores a user flagged as current with the given name, which the helper then uses in
     * notification titles.
     */
    private void addUser(String name) {
        ListItem user = new ListItem();
        user.name = name;
        user.isCurrent = 1;
        new DatabaseHelper(context).insertUser(user);
    }

    /**
     * Fails unless exactly one notification is posted, so tests cancel all notifications before
     * each new post.
     */
    private Notification only() {
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /**
     * Gives the class name of the screen that the notification's tap intent starts.
     */
    private static String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void showNotificationOpensTheScreenOfItsKeyAndGreetsTheUser() {
        NotificationHelper helper = new NotificationHelper(context);
        // Key "chat" opens Show_chat; with no user stored and an empty title, the fixed greeting
        // is used.
        helper.showNotification("chat", "", "پیام تازه");
        Notification n = only();
        assertEquals("دوست عزیز", title(n));
        assertEquals("پیام تازه", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Show_chat.class.getName(), opens(n));
        // The channel the notification names must already exist on the manager.
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));

        addUser("سارا");
        manager.cancelAll();
        helper.showNotification("poshtibani", "", "پاسخ پشتیبانی");
        // Once a current user exists, an empty title becomes the user's name plus a suffix, and
        // key "poshtibani" opens Poshtibani.
        assertEquals("سارا جان", title(only()));
        assertEquals(Poshtibani.class.getName(), opens(only()));

        manager.cancelAll();
        // A non-empty title is kept as given, and an unknown key opens MainActivity.
        helper.showNotification("other", "سلام", "متن");
        assertEquals("سلام", title(only()));
        assertEquals(MainActivity.class.getName(), opens(only()));
    }

    @Test
    public void mainScreenPostsTheWelcomeThenSetsMealAndWeightRemindersThatThePublisherPosts() {
        addUser("سارا");
        // The first launch only posts the welcome for the stored user; idling the main looper runs
        // its posted work, and no alarm is set yet.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Notification welcome = only();
        assertEquals("سارا جان", title(welcome));
        assertEquals("به خانواده جزیره خوش آمدید", welcome.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The next launch sets six alarms at hours 8, 11, 14, 16, 20 and 9, and the one at 8 falls
        // tomorrow.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        Set<Integer> hours = new HashSet<>();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar at = Calendar.getInstance();
        ShadowAlarmManager.ScheduledAlarm breakfast = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : set) {
            at.setTimeInMillis(alarm.getTriggerAtMs());
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            if (at.get(Calendar.HOUR_OF_DAY) == 8) {
                breakfast = alarm;
                assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
            }
        }
        assertEquals(6, set.size());
        assertEquals(Set.of(8, 11, 14, 16, 20, 9), hours);
        NotificationHelper helper = new NotificationHelper(context);
        SharedPreferences prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        // The "notifMeal" preference holds the formatted date of the breakfast alarm.
        assertEquals(helper.formatDate(breakfast.getTriggerAtMs()), prefs.getString("notifMeal", ""));

        helper.scheduleWorkoutNotifications(8, 0);   // a workout reminder at breakfast time sets its own alarms
        assertEquals(9, alarms.getScheduledAlarms().size());

        manager.cancelAll();
        // Firing the breakfast alarm makes the publisher post the breakfast reminder on channel
        // 10001, which must exist by then.
        alarms.fireAlarm(breakfast);
        shadowOf(Looper.getMainLooper()).idle();
        Notification meal = only();
        assertEquals("یادآور صبحانه", title(meal));
        assertEquals("10001", meal.getChannelId());
        assertNotNull(manager.getNotificationChannel("10001"));
    }

    @Test
    public void storedDatesCompareWithTodayAndRemindersWaitForThem() {
        NotificationHelper helper = new NotificationHelper(context);
        GregorianCalendar day = new GregorianCalendar(2024, 4, 5, 10, 0);   // 1403/02/16
        assertEquals("1403/02/16", helper.formatDate(day.getTimeInMillis()));
        // formatDate of the present time equals the converter's current date, so both use the same
        // padded form.
        assertEquals(new DateConverter().currentDate(), helper.formatDate(System.currentTimeMillis()));
        Calendar later = Calendar.getInstance();
        // Each of the next 40 days must parse to a larger key than today; 40 days always cross a
        // month end, so key order holds across it.
        for (int i = 0; i < 40; i++) {
            later.add(Calendar.DAY_OF_YEAR, 1);
            assertTrue(helper.parseDateKey(helper.formatDate(later.getTimeInMillis()))
                    > helper.parseDateKey(helper.currentDateString()));
        }

        // A workout time sets three alarms, and "notifWorkout" records the date of the third day
        // ahead at that time.
        helper.scheduleWorkoutNotifications(7, 30);
        assertEquals(3, alarms.getScheduledAlarms().size());
        Calendar third = Calendar.getInstance();
        third.add(Calendar.DAY_OF_YEAR, 3);
        third.set(Calendar.HOUR_OF_DAY, 7);
        third.set(Calendar.MINUTE, 30);
        SharedPreferences prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        assertEquals(helper.formatDate(third.getTimeInMillis()), prefs.getString("notifWorkout", ""));

        // While the stored date is still ahead of today, a second call sets nothing new.
        helper.scheduleWorkoutNotifications(7, 30);
        assertEquals(3, alarms.getScheduledAlarms().size());
        // With the stored date moved back to today, the next call sets another three alarms.
        prefs.edit().putString("notifWorkout", helper.currentDateString()).apply();
        helper.scheduleWorkoutNotifications(18, 0);
        assertEquals(6, alarms.getScheduledAlarms().size());
    }
}
