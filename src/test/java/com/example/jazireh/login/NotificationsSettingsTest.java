/*
 * Checks NotificationSettings. The drawer's notification item must open it, and its three switches
 * read and write notif_1 to notif_3 in the notification preferences. The workout-time sheet stores
 * the time as hour:minute and schedules alarms only while notifications are enabled. Alarms are
 * observed through ShadowAlarmManager. The main looper is idled after each action so posted work
 * has run before the asserts.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.NumberPicker;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import app.database.DatabaseHelper;
import app.model.ListItem;

/** The reminder switches and the workout-time sheet. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingsTest {

    private Context context;
    private SharedPreferences prefs;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The switches and the workout time are all kept in these notification preferences.
        prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensTheSwitchesThatStoreTheirKeysAndTheWorkoutSheetSchedules() {
        // A current user keeps MainActivity on the main screen, so its drawer can be used.
        ListItem user = new ListItem();
        user.name = "سارا";
        user.isCurrent = 1;
        new DatabaseHelper(context).insertUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drains every intent MainActivity started during startup, so the next one taken comes
        // from the menu item.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started by itself
        }
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_notification, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationSettings.class.getName(), intent.getComponent().getClassName());

        // notif_2 and notif_3 are stored as off, and notif_1 is left unset. Switch 1 showing
        // checked means an unset key counts as on.
        prefs.edit().putBoolean("notif_2", false).putBoolean("notif_3", false).apply();
        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class, intent).setup().get();
        assertTrue(screen.notifSwitch1.isChecked());
        assertFalse(screen.notifSwitch2.isChecked());
        assertFalse(screen.notifSwitch3.isChecked());

        // Each click flips its switch and stores the key at once.
        screen.notifSwitch1.performClick();
        screen.notifSwitch3.performClick();
        assertFalse(prefs.getBoolean("notif_1", true));
        assertTrue(prefs.getBoolean("notif_3", false));
        // With notif_1 off, a new MainActivity must schedule no alarms at all.
        Robolectric.buildActivity(MainActivity.class).setup();   // meal and weight reminders follow switch 1
        idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Turning switch 2 on also opens the workout-time sheet.
        screen.notifSwitch2.performClick();
        idle();
        assertTrue(prefs.getBoolean("notif_2", false));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((NumberPicker) sheet.findViewById(R.id.np_bottom_sheet_notif_hour)).setValue(7);
        ((NumberPicker) sheet.findViewById(R.id.np_bottom_sheet_notif_minute)).setValue(30);
        // Save with 7 and 30 must store "7:30", leave three alarms scheduled and close the sheet,
        // with no other dialog left showing.
        sheet.findViewById(R.id.txt_bottom_sheet_workout_notif_save).performClick();
        idle();
        assertEquals("7:30", prefs.getString("timeOfWorkoutNotif", ""));
        assertEquals(3, alarms.getScheduledAlarms().size());
        assertFalse(sheet.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sheetSchedulesNothingWhenNotificationsAreOffAndCloseStoresNothing() {
        NotificationSettings screen = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        // Notifications are turned off for the app before the sheet is used.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        screen.showWorkoutNotificationSheet();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Close shuts the sheet without writing timeOfWorkoutNotif; contains() proves the key is
        // absent, not just empty.
        sheet.findViewById(R.id.txt_bottom_sheet_workout_notif_close).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertFalse(prefs.contains("timeOfWorkoutNotif"));

        screen.showWorkoutNotificationSheet();
        idle();
        sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.np_bottom_sheet_notif_hour)).setValue(21);
        // Only the hour was set, so the minute stays 0 and the time is stored as "21:0", without
        // zero padding. With notifications off, save still stores the time but schedules nothing.
        sheet.findViewById(R.id.txt_bottom_sheet_workout_notif_save).performClick();
        idle();
        assertEquals("21:0", prefs.getString("timeOfWorkoutNotif", ""));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(sheet.isShowing());
    }
}
