/*
 * Robolectric tests of e-mail sign-up and log-in in Register, with requests answered by
 * StandInServer. Its accounts map holds e-mail to password, and its tokens map holds each issued
 * token to its e-mail. Register's field watchers keep the emailValid and passwordValid flags and
 * the create card's colour up to date as text changes. The requests finish off the main thread, so
 * outcomes are waited for with LoginPhoneTest.await rather than read at once; a successful request
 * saves a token, then opens Auto_BackUp and finishes Register.
 */
package com.example.jazireh.login;

import static com.example.jazireh.login.LoginPhoneTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** E-mail sign-up and log-in through Register, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
    }

    /**
     * Setting the text fires Register's watchers, so the validity flags are already current when
     * this returns.
     */
    private Register fill(String email, String password) {
        Register activity = Robolectric.buildActivity(Register.class).setup().get();
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        return activity;
    }

    @Test
    public void emailLinkOpensRegisterWhoseWatchersKeepTheCreateButton() {
        Sabtenammm phonePage = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        phonePage.emailLoginButton.performClick();
        assertEquals(Register.class.getName(), shadowOf(phonePage).getNextStartedActivity().getComponent().getClassName());

        // An address with no dot in its domain fails the e-mail check. A five-character password
        // fails, and six characters pass; only when both pass does the card turn from grey to
        // green.
        Register activity = fill("sara@example", "123456");
        assertFalse(activity.emailValid);
        activity.emailField.setText("sara@example.com");
        activity.passwordField.setText("12345");
        assertFalse(activity.passwordValid);
        assertEquals(ContextCompat.getColor(activity, R.color.new_grey_btn), activity.createAccountCard.getCardBackgroundColor().getDefaultColor());
        activity.passwordField.setText("123456");
        assertTrue(activity.emailValid && activity.passwordValid);
        assertEquals(ContextCompat.getColor(activity, R.color.green_new), activity.createAccountCard.getCardBackgroundColor().getDefaultColor());

        // The hint link opens Sabtenammm and closes Register.
        activity.loginHintView.performClick();
        assertEquals(Sabtenammm.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The token saved in the "token" preferences must be one the server issued for this address. A
     * second sign-up with the same address is refused with a toast, leaves Register open and
     * starts nothing.
     */
    @Test
    public void createAccountLogsInAndTheSameEmailIsRefusedAfterwards() throws Exception {
        Register activity = fill("sara@example.com", "secret1");
        activity.createAccountButton.performClick();
        await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Auto_BackUp.class.getName(), next.getComponent().getClassName());
        assertEquals("sara@example.com", next.getStringExtra("email"));
        String token = context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null);
        assertEquals("sara@example.com", server.tokens.get(token));

        Register again = fill("sara@example.com", "other12");
        again.createAccountButton.performClick();
        await(() -> "این ایمیل پیش از این ثبت شده است".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void registeredBeforeChecksThePassword() throws Exception {
        // The account is put straight into the server. A wrong password gets the refusal toast and
        // saves no token; the right one opens Auto_BackUp and stores a local user whose name is
        // the e-mail.
        server.accounts.put("ali@example.com", "secret1");
        Register wrong = fill("ali@example.com", "secret2");
        wrong.alreadyRegisteredButton.performClick();
        await(() -> "ایمیل یا رمز عبور درست نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", null));

        Register right = fill("ali@example.com", "secret1");
        right.alreadyRegisteredButton.performClick();
        await(right::isFinishing);
        assertEquals(Auto_BackUp.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ali@example.com", new app.database.DatabaseHelper(context).getUsers().get(0).name);
    }

    @Test
    public void invalidFieldsSendNothing() {
        // The local check refuses the e-mail before any request is made, so the toast is there
        // without waiting. This relies on the server's accounts being empty when the test starts.
        Register activity = fill("not-an-email", "123456");
        activity.createAccountButton.performClick();
        assertEquals("ایمیل درست و رمز عبور دست کم ۶ حرفی وارد کنید", ShadowToast.getTextOfLatestToast());
        assertTrue(server.accounts.isEmpty());
    }
}
