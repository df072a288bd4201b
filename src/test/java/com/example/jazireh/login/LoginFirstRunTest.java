package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6 jobs 6 and 7: the back-up question and the tutorial sections. */
@RunWith(RobolectricTestRunner.class)
public class LoginFirstRunTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Auto_BackUp backUp() {
        Intent intent = new Intent(context, Auto_BackUp.class).putExtra("phone", "09121234567").putExtra("email", "khali");
        return Robolectric.buildActivity(Auto_BackUp.class, intent).setup().get();
    }

    @Test
    public void backUpYesAndNoRecordTheChoiceAndGoOn() {
        Auto_BackUp yes = backUp();
        assertEquals("09121234567", yes.phone);
        yes.YesView.performClick();
        assertTrue(context.getSharedPreferences("backup", 0).getBoolean("autoBackup", false));
        assertEquals(MainActivity.class.getName(), shadowOf(yes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yes.isFinishing());

        Auto_BackUp no = backUp();
        no.NoView.performClick();
        assertFalse(context.getSharedPreferences("backup", 0).getBoolean("autoBackup", true));
        assertEquals(MainActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void learningSectionsOpenTheirContentOnlyOnline() {
        Learning activity = Robolectric.buildActivity(Learning.class).setup().get();
        assertEquals("gone", context.getSharedPreferences("update", 0).getString("amouzesh", ""));
        View[] sections = {activity.learningLayout1, activity.learningLayout2, activity.learningLayout3};
        for (int i = 0; i < 3; i++) {
            sections[i].performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LearningContent.class.getName(), next.getComponent().getClassName());
            assertEquals(context.getResources().getStringArray(R.array.login_learning_texts)[i], next.getStringExtra("text"));
        }

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.learningLayout2.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("به اینترنت وصل نیستید", ShadowToast.getTextOfLatestToast());
    }
}
