/*
 * Runs the screens that follow a first log-in under Robolectric. The auto-backup choice stores a
 * flag in the "backup" preferences and opens Profile with the phone and email extras. Profile's
 * save then opens MainActivity, whose calorie and index texts must follow from the figures typed
 * into Profile. A second test opens Learning and checks that each section hands its text to
 * LearningContent only while a network is active. Every step uses the same application context, so
 * preferences and database rows written by one screen are what the next screen reads.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.calendar.CalorieCalculator;
import app.database.DatabaseHelper;
import app.model.ListItem;

/** The back-up question, a new user's profile, and the tutorial sections. */
@RunWith(RobolectricTestRunner.class)
public class LoginFirstRunTest {
    /**
     * The activities read and write preferences and the database through this same context, so the
     * asserts below can look at what they stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh Auto_BackUp through setup (create, start, resume) with phone and email
     * extras. Each choice finishes its activity, so the test calls this once per choice.
     */
    private Auto_BackUp backUp() {
        Intent intent = new Intent(context, Auto_BackUp.class).putExtra("phone", "09121234567").putExtra("email", "khali");
        return Robolectric.buildActivity(Auto_BackUp.class, intent).setup().get();
    }

    @Test
    public void backUpYesAndNoRecordTheChoiceAndGoOnToProfileWhoseSaveOpensTheMainScreen() {
        // A user row named with the phone exists before the flow, as a completed code log-in
        // leaves it (LoginPhoneTest checks that the row is written).
        ListItem user = new ListItem();
        user.name = "09121234567";
        new DatabaseHelper(context).insertUser(user);
        Auto_BackUp yes = backUp();
        assertEquals("09121234567", yes.phone);
        // The read uses false as its default, so only a stored true passes.
        yes.YesView.performClick();
        assertTrue(context.getSharedPreferences("backup", Context.MODE_PRIVATE).getBoolean("autoBackup", false));
        Intent next = shadowOf(yes).getNextStartedActivity();
        assertEquals(Profile.class.getName(), next.getComponent().getClassName());
        assertEquals("09121234567", next.getStringExtra("phone"));
        assertEquals("khali", next.getStringExtra("email"));
        assertTrue(yes.isFinishing());

        // The read below uses true as its default, so only a stored false passes; No must still
        // lead to Profile.
        Auto_BackUp no = backUp();
        no.NoView.performClick();
        assertFalse(context.getSharedPreferences("backup", Context.MODE_PRIVATE).getBoolean("autoBackup", true));
        assertEquals(Profile.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());

        // Profile opens with the intent that Yes started, so it gets the same phone and email. A
        // new user's name field starts as the phone and the age field starts empty.
        Profile profile = Robolectric.buildActivity(Profile.class, next).setup().get();
        assertEquals("09121234567", profile.nameEdit.getText().toString());
        assertEquals("", profile.ageEdit.getText().toString());
        profile.ageEdit.setText("40");
        profile.heightEdit.setText("180");
        profile.weightEdit.setText("85");
        // The expected calories below are computed with the value 3 for this spinner position 2.
        profile.activitySpinner.setSelection(2);
        profile.saveView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());

        // A new MainActivity reads the saved profile; idling the main looper lets posted work fill
        // the texts before they are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected value uses the typed 85, 180 and 40 and is truncated by the int cast, so
        // the test fails if Profile saved other figures.
        int target = (int) new CalorieCalculator(0, 85, 180, 40, 3).calculateDailyCalories();
        assertEquals(target + "", main.caloriesTotalText.getText().toString());
        // 85 / 3.24 = 26.23..., which is shown with one decimal as 26.2.
        assertEquals("26.2", main.metricValue.getText().toString());  // 85 / 1.8²
    }

    @Test
    public void learningSectionsOpenTheirContentOnlyOnline() {
        Learning activity = Robolectric.buildActivity(Learning.class).setup().get();
        // Opening Learning must write "gone" under amouzesh; the empty default means the key was
        // really written.
        assertEquals("gone", context.getSharedPreferences("update", Context.MODE_PRIVATE).getString("amouzesh", ""));
        View[] sections = {activity.learningLayout1, activity.learningLayout2, activity.learningLayout3};
        for (int i = 0; i < 3; i++) {
            // Section i must start LearningContent with the i-th entry of login_learning_texts as
            // its text extra. Robolectric's default network counts as connected, so these taps go
            // through.
            sections[i].performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LearningContent.class.getName(), next.getComponent().getClassName());
            assertEquals(context.getResources().getStringArray(R.array.login_learning_texts)[i], next.getStringExtra("text"));
        }

        // Clearing the active network makes the device offline. A tap then starts no activity and
        // shows the offline toast instead.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.learningLayout2.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("به اینترنت وصل نیستید", ShadowToast.getTextOfLatestToast());
    }
}
