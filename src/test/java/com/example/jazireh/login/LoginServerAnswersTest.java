package com.example.jazireh.login;

import static com.example.jazireh.login.LoginPhoneTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.database.KidsDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.database.DatabaseHelper;
import app.fitness.core.database.FitnessDbHelper;
import app.model.ListItem;
import standin.StandInServer;

/** Issue 7 against the stand-in: the update check (R4) and the exercise-data download (R5), through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerAnswersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private SharedPreferences token;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
        server.config.setProperty("lastUpdateVersion", "1.5.3");
        ListItem user = new ListItem();
        user.name = "09121234567";
        new DatabaseHelper(context).insertUser(user);
        token = context.getSharedPreferences("token", 0);
        token.edit().putString("token", "t1").putString("tokenp", server.config.getProperty("tokenp")).apply();
    }

    @Test
    public void updateCheckAppliesTheAnswerAndSendsTheWeeklyCounters() throws Exception {
        server.tokens.put("t1", "09121234567");
        server.config.setProperty("lastUpdateVersion", "1.6.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pageName = "nav";
        main.fetchUpdateInfo();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialogProfile_txt);
        assertEquals(server.config.getProperty("dialogpm"), text.getText().toString());
        assertEquals(3, context.getSharedPreferences("number_sms", 0).getInt("number_sms", 0));
        assertEquals(View.VISIBLE, main.chatBadgeLayout.getVisibility());
        assertTrue(server.trackers.get("t1").containsKey("mainCount"));
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.pageName = "main";
        main.fetchUpdateInfo();
        await(main::isFinishing);
        assertNull(token.getString("token", null));
        LoginPhoneTest.started(main, Sabtenammm.class);
    }

    @Test
    public void emptyTablesAreDownloadedFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(new FitnessDbHelper(context).getAll().size() >= 400);
        assertTrue(new KidsDbHelper(context).getAll().size() >= 50);
        assertTrue(new FitnessDbHelper(context).getAll().get(325).exercises.contains("-"));
    }

    @Test
    public void refusedKeyShowsTheErrorText() throws Exception {
        String key = server.config.getProperty("apiKey");
        server.config.setProperty("apiKey", "another");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> main.dataMessageText.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.contentLayout.getVisibility());
            assertTrue(new FitnessDbHelper(context).getAll().isEmpty());
        } finally {
            server.config.setProperty("apiKey", key);
        }
    }
}
