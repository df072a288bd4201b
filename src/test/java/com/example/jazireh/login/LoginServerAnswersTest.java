/*
 * Starts MainActivity against the StandInServer and checks how its startup requests are applied.
 * These are the update check (version, forceStop, generalSale and message texts, plus the counters
 * it sends), log-out on an unknown token, and the download of the exercise tables into
 * FitnessDbHelper and KidsDbHelper. setUp resets the server config and MainActivity.running,
 * inserts a user, and stores token t1 with the server's tokenp, so each test changes only what it
 * checks. The last test feeds decryptToken and Register.decryptPayload hex ciphertexts whose first
 * byte is negative or zero.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.LoginPhoneTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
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

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import app.database.DatabaseHelper;
import app.database.GoalDao;
import app.fitness.core.database.FitnessDbHelper;
import app.model.ListItem;
import app.models.Goal;
import standin.StandInServer;

/** Against the stand-in: the update check and the exercise-data download, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginServerAnswersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private SharedPreferences token;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
        // The server config outlives a single test (see the finally below), so every test starts
        // from these values: version 1.5.3, forceStop "0" and no sale.
        server.config.setProperty("lastUpdateVersion", "1.5.3");
        server.config.setProperty("forceStop", "0");
        server.config.setProperty("generalSale", "no");
        MainActivity.running = false; // the update check runs once per process
        ListItem user = new ListItem();
        user.name = "09121234567";
        // A stored user keeps MainActivity from opening the phone page.
        new DatabaseHelper(context).insertUser(user);
        token = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // Token t1 is stored on the device but not added to server.tokens here. Tests that need a
        // valid session add it, and unknownTokenLogsOut depends on its absence.
        token.edit().putString("token", "t1").putString("tokenp", server.config.getProperty("tokenp")).apply();
    }

    @Test
    public void updateCheckAppliesTheAnswerAndSendsTheWeeklyCounters() throws Exception {
        server.tokens.put("t1", "09121234567");
        server.config.setProperty("lastUpdateVersion", "1.6.0");
        // number_smsRead starts at 1. After the answer number_sms must be 3, the chat badge must
        // read 2 and the call-us badge 1.
        context.getSharedPreferences("number_sms", Context.MODE_PRIVATE).edit().putInt("number_smsRead", 1).apply();
        // An active goal for the current user. The tracker the server stores for t1 must then hold
        // hadafvazni AFZAYESH and mainCount 1.
        Goal goal = new Goal();
        goal.userId = new DatabaseHelper(context).getCurrentUser().id;
        goal.type = "وزن";
        goal.active = 1;
        goal.calorieDelta = 500;
        goal.targetWeight = 60;
        new GoalDao(context).insertGoal(goal);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the drawer's update item as a tap would. The answer comes later, so the test waits
        // for the dialog.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_update, 0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialogProfile_txt);
        assertEquals(server.config.getProperty("dialogpm"), text.getText().toString());
        assertEquals(3, context.getSharedPreferences("number_sms", Context.MODE_PRIVATE).getInt("number_sms", 0));
        assertEquals("2", badge(main, R.id.nav_shoe_chat));
        assertEquals("1", badge(main, R.id.nav_callUs));
        assertEquals(View.VISIBLE, main.chatBadgeLayout.getVisibility());
        assertEquals("1", server.trackers.get("t1").get("mainCount"));
        assertEquals("AFZAYESH", server.trackers.get("t1").get("hadafvazni"));
    }

    /**
     * Reads the count shown in a menu item's action view, which must be a TextView or the cast
     * throws.
     */
    private static String badge(MainActivity main, int item) {
        return ((TextView) main.navigationView.getMenu().findItem(item).getActionView()).getText().toString();
    }

    @Test
    public void newerVersionOnTheMainPageShowsTheUpdatePanelAndNoSale() throws Exception {
        server.tokens.put("t1", "09121234567");
        // Version 1.6.0 with the sale on: the update panel must show the dialogpm text and the
        // workout card, and the sale frame stays hidden while an update is offered.
        server.config.setProperty("lastUpdateVersion", "1.6.0");
        server.config.setProperty("generalSale", "yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.updatePanelLayout.getVisibility() == View.VISIBLE);
        assertEquals(server.config.getProperty("dialogpm"), main.modeLabel.getText().toString());
        assertEquals(View.VISIBLE, main.cardWorkout.getVisibility());
        assertEquals(View.GONE, main.saleFrame.getVisibility());
        // Tapping the workout card shows the main page layout.
        main.cardWorkout.performClick();
        assertEquals(View.VISIBLE, main.mainPageLayout.getVisibility());
    }

    @Test
    public void forceStopAndTheSaleOnceADayThenTheDrawerSaysUpToDate() throws Exception {
        server.tokens.put("t1", "09121234567");
        // forceStop set to the baseline version 1.5.3. The panel must show completepm, hide the
        // workout card and show the sale frame, and "stop" must be kept under forceStop in the
        // update preferences.
        server.config.setProperty("forceStop", "1.5.3");
        server.config.setProperty("generalSale", "yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.saleFrame.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.updatePanelLayout.getVisibility());
        assertEquals(View.GONE, main.cardWorkout.getVisibility());
        assertEquals(server.config.getProperty("completepm"), main.modeLabel.getText().toString());
        assertEquals("stop", context.getSharedPreferences("update", Context.MODE_PRIVATE).getString("forceStop", ""));

        // The sale frame is hidden by hand, and the second check must not show it again. Since
        // lastUpdateVersion is still 1.5.3, the drawer reports the app as up to date.
        main.saleFrame.setVisibility(View.GONE);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_update, 0);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialogProfile_txt);
        assertEquals("شما آخرین ورژن جزیره را نصب کرده اید و نیاز به آپدیت ندارید", text.getText().toString());
        assertEquals(View.GONE, main.saleFrame.getVisibility());
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        // t1 is unknown to the server here, so MainActivity must finish, remove the stored token
        // and start Sabtenammm.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main::isFinishing);
        assertNull(token.getString("token", null));
        LoginPhoneTest.started(main, Sabtenammm.class);
    }

    @Test
    public void emptyTablesAreDownloadedFromTheServer() throws Exception {
        // The tables start empty, so MainActivity downloads them; contentLayout appears once
        // loading is done.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.contentLayout.getVisibility() == View.VISIBLE);
        assertTrue(new FitnessDbHelper(context).getAll().size() >= 400);
        assertTrue(new KidsDbHelper(context).getAll().size() >= 50);
        // Row 325 exists because at least 400 rows were checked just above; its exercises text
        // must contain a dash.
        assertTrue(new FitnessDbHelper(context).getAll().get(325).exercises.contains("-"));

        // A second load must replace the rows, not append to them: the list and the database keep
        // the same count.
        int rows = main.fitnessList.size();
        main.loadDataFromServer();
        await(() -> main.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(rows, main.fitnessList.size());
        assertEquals(rows, new FitnessDbHelper(context).getAll().size());
    }

    @Test
    public void refusedKeyShowsTheErrorTextAndTryAgainDownloads() throws Exception {
        // With another apiKey the server refuses the download. The error text shows, the content
        // stays hidden and nothing is stored. After the key is restored, tapping the text
        // downloads again.
        String key = server.config.getProperty("apiKey");
        server.config.setProperty("apiKey", "another");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> main.dataMessageText.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.contentLayout.getVisibility());
            assertTrue(new FitnessDbHelper(context).getAll().isEmpty());
            server.config.setProperty("apiKey", key);
            main.dataMessageText.performClick();
            await(() -> main.contentLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.dataMessageText.getVisibility());
            assertTrue(new KidsDbHelper(context).getAll().size() >= 50);
        } finally {
            // Restored even when an assert fails, because later tests use the same config.
            server.config.setProperty("apiKey", key);
        }
    }

    @Test
    public void anAddressWhoseCiphertextStartsWithItsTopBitSetOrAZeroByteIsRead() throws Exception {
        // A 1024-bit key gives 128-byte ciphertexts, written as at most 256 hex digits. The
        // private key is stored as tokenp for decryptToken to read, and commit writes it at once.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        token.edit().putString("tokenp", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT)).commit();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        byte[] sealed;
        // PKCS#1 padding is random, so each encryption differs. The loop repeats until the first
        // byte is negative (its top bit set), where a signed reading of the bytes would be a
        // negative number.
        do {
            sealed = cipher.doFinal("/data".getBytes());
        } while (sealed[0] >= 0);
        // Built without setup, so onCreate does not run; only decryptToken is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // new BigInteger(1, ...) reads the bytes as unsigned, so the hex carries no minus sign.
        assertEquals("/data", main.decryptToken(new BigInteger(1, sealed).toString(16)));
        // With a zero first byte, toString(16) drops the leading zeros and gives 254 or fewer hex
        // digits, which decryptToken must still decrypt.
        assertEquals("/data", main.decryptToken(sealedWithAZeroByteFirst(cipher)));

        Register register = Robolectric.buildActivity(Register.class).get();
        // Register's key is the string resources name20 to name23 joined and Base64-decoded as
        // PKCS#8. The public key is rebuilt from its modulus and public exponent so the test can
        // encrypt for it.
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(
                register.getString(R.string.name20) + register.getString(R.string.name21) + register.getString(R.string.name22) + register.getString(R.string.name23), Base64.DEFAULT)));
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        assertEquals("/data", register.decryptPayload(sealedWithAZeroByteFirst(cipher)));
    }

    /**
     * cipher must already be in encrypt mode. A zero first byte is rare, so the loop may encrypt
     * many times before it returns.
     */
    private static String sealedWithAZeroByteFirst(Cipher cipher) throws Exception {
        byte[] sealed;
        do {
            sealed = cipher.doFinal("/data".getBytes());
        } while (sealed[0] != 0);
        return new BigInteger(1, sealed).toString(16);
    }
}
