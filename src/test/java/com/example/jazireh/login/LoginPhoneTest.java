/*
 * Drives the Sabtenammm phone-and-code log-in with Robolectric against a StandInServer from
 * startShared. The checks cover the visibility of its two pages, button colours, toasts, and what
 * the server records: codes per phone and tokens per issued token. Server answers arrive off the
 * main thread, so tests call await, which sleeps and idles the main looper until a condition
 * holds. The helpers are used in order: onPageTwo reaches the code page, and typeCode fills its
 * four fields. await and started are static so other test classes in the package reuse them.
 */
package com.example.jazireh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.database.DatabaseHelper;
import standin.StandInServer;

/** First start, the phone page, the code page and the log-in by code, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTest {
    /**
     * The phone page accepts this eleven-digit number, and the server's codes and tokens are
     * looked up by it.
     */
    static final String PHONE = "09121234567";
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
    }

    /** Idles the main looper until the stand-in's answer has been applied. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 seconds. The sleep gives the request's thread time
        // to finish, and idle() runs what it posted to the main looper, where the views change.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here with this message instead of
        // at a later, less clear assert.
        assertTrue("no answer from the stand-in server", done.getAsBoolean());
    }

    static int colour(View view) {
        // Works only for views whose background is a ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Reaches the code page the normal way: a valid number, the rules ticked, then submit, waiting
     * until the answer shows pageTwo. By then server.codes holds a code for PHONE.
     */
    private Sabtenammm onPageTwo() throws InterruptedException {
        Sabtenammm activity = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        activity.phoneField.setText(PHONE);
        activity.rulesCheckBox.setChecked(true);
        activity.submitButton.performClick();
        await(() -> activity.pageTwo.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Puts one character in each field, first to fourth, so code needs at least four characters;
     * "1234" gives 1, 2, 3 and 4.
     */
    private void typeCode(Sabtenammm activity, String code) {
        activity.code1Field.setText(code.substring(0, 1));
        activity.code2Field.setText(code.substring(1, 2));
        activity.code3Field.setText(code.substring(2, 3));
        activity.code4Field.setText(code.substring(3, 4));
    }

    /** The first activity of that class the given one started, skipping others. */
    static Intent started(android.app.Activity from, Class<?> type) {
        Intent next;
        // Each call removes an intent from the activity's queue. Intents before the match are
        // dropped, and a later call sees only those after it. Running out gives null and fails the
        // assert.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getSimpleName() + " not started", next);
        return next;
    }

    @Test
    public void firstStartWithoutUserOpensThePhonePage() {
        // With no user stored, MainActivity must start Sabtenammm and finish; started skips any
        // other activity it starts first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = started(main, Sabtenammm.class);
        assertTrue(main.isFinishing());

        // Opened with that intent, the phone page shows only pageOne.
        Sabtenammm activity = Robolectric.buildActivity(Sabtenammm.class, next).setup().get();
        assertEquals(View.VISIBLE, activity.pageOne.getVisibility());
        assertEquals(View.GONE, activity.pageTwo.getVisibility());
    }

    @Test
    public void phonePageTurnsGreenOnlyWithElevenDigitsAndTheRulesAndSendsTheCode() throws Exception {
        Sabtenammm activity = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        int green = ContextCompat.getColor(activity, R.color.green_new);
        // Ten digits with the rules ticked is still invalid. The eleven digits set next make it
        // valid and turn the submit button green.
        activity.phoneField.setText("0912123456");
        activity.rulesCheckBox.setChecked(true);
        assertFalse(activity.phoneValid);
        activity.phoneField.setText(PHONE);
        assertTrue(activity.phoneValid);
        assertEquals(green, colour(activity.submitButton));
        // Unticking the rules makes the same number invalid again and the button grey, so validity
        // needs both eleven digits and the ticked box.
        activity.rulesCheckBox.setChecked(false);
        assertFalse(activity.phoneValid);
        assertEquals(ContextCompat.getColor(activity, R.color.new_grey_btn), colour(activity.submitButton));

        // Submitting while invalid only shows a toast; no code is requested, so server.codes stays
        // empty.
        activity.submitButton.performClick();
        assertEquals("شماره موبایل ۱۱ رقمی را وارد کنید و قوانین را بپذیرید", ShadowToast.getTextOfLatestToast());
        assertTrue(server.codes.isEmpty());

        // The rules text opens a dialog whose message is the login_rules_text string.
        activity.rulesTextView.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.login_rules_text), message.getText().toString());

        activity.rulesCheckBox.setChecked(true);
        activity.submitButton.performClick();
        await(() -> activity.pageTwo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.pageOne.getVisibility());
        assertNotNull(server.codes.get(PHONE));
    }

    @Test
    public void numberTheServerRefusesStaysOnPageOne() throws Exception {
        Sabtenammm activity = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        // Eleven digits pass the local check, so this number reaches the server, which refuses it.
        // The page must stay on pageOne, with the progress bar hidden again after the answer.
        activity.phoneField.setText("12345678901");
        activity.rulesCheckBox.setChecked(true);
        activity.submitButton.performClick();
        await(() -> "شماره موبایل معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.pageOne.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void codePageMovesFocusHoldsResendForTheCountdownAndGoesBack() throws Exception {
        Sabtenammm activity = onPageTwo();
        // Each digit moves focus to the next field. codesValid turns true only once all four
        // fields hold a digit, and the second submit button then turns green.
        activity.code1Field.setText("1");
        assertTrue(activity.code2Field.isFocused());
        activity.code2Field.setText("2");
        assertTrue(activity.code3Field.isFocused());
        activity.code3Field.setText("3");
        assertTrue(activity.code4Field.isFocused());
        assertFalse(activity.codesValid);
        activity.code4Field.setText("4");
        assertTrue(activity.codesValid);
        assertEquals(ContextCompat.getColor(activity, R.color.green_new), colour(activity.submitButtonAlt));

        // Codes are cleared so the next assert sees only new requests: a resend during the
        // countdown sends nothing.
        server.codes.clear();
        activity.resendButton.performClick();
        assertTrue(server.codes.isEmpty());
        // idleFor moves the looper clock on by 61 seconds, which runs the countdown down to zero;
        // only then does resend ask for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, activity.secondsLeft);
        activity.resendButton.performClick();
        await(() -> server.codes.containsKey(PHONE));

        // Back leaves the code page and shows the phone page again.
        activity.backButton.performClick();
        assertEquals(View.VISIBLE, activity.pageOne.getVisibility());
        assertEquals(View.GONE, activity.pageTwo.getVisibility());
    }

    @Test
    public void rightCodeLogsInAndWrongCodeStoresNothing() throws Exception {
        SharedPreferences token = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        Sabtenammm activity = onPageTwo();
        String code = server.codes.get(PHONE);
        // Any code other than the issued one is wrong: "0000", or "1111" when the server issued
        // "0000".
        typeCode(activity, code.equals("0000") ? "1111" : "0000");
        activity.submitButtonAlt.performClick();
        await(() -> "کد وارد شده درست نیست".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must store no token and add no user row.
        assertNull(token.getString("token", null));
        assertTrue(new DatabaseHelper(context).getUsers().isEmpty());

        typeCode(activity, code);
        activity.submitButtonAlt.performClick();
        // A right code finishes the activity once the server answers. The stored token must be one
        // the server issued for PHONE, tokenp must match the server config, a user row named PHONE
        // must exist, and Auto_BackUp must start with the phone.
        await(activity::isFinishing);
        String stored = token.getString("token", null);
        assertEquals(PHONE, server.tokens.get(stored));
        assertEquals(server.config.getProperty("tokenp"), token.getString("tokenp", null));
        assertEquals(PHONE, new DatabaseHelper(context).getUsers().get(0).name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Auto_BackUp.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
    }
}
