/*
 * Drives the challenges screen and the push-up challenge through clicks and checks what they log,
 * start and store. Push_up counts taps; its finish button saves the best count in the "challenge"
 * preferences and starts Challenge_Result with the round's count, and the same button then starts
 * a new round. The stored best carries across screen instances, and a lower later round never
 * replaces it.
 */
package app.challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.R;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Push_up;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The challenges screen, the push-up counter and its result. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Test
    public void bannerTapsReachTheTrackerAndThePushUpChallengeOpens() {
        // Tapping the banner and then its close button must log "imgClick" then "close" under the
        // "Tracker" tag, in that order.
        Challenge challenge = Robolectric.buildActivity(Challenge.class).setup().get();
        challenge.findViewById(R.id.img_challenge_banner).performClick();
        challenge.findViewById(R.id.img_challenge_banner_close).performClick();
        java.util.List<String> events = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("Tracker")) {
            events.add(item.msg);
        }
        assertEquals(java.util.List.of("imgClick", "close"), events);
        // The push-up card starts the Push_up screen.
        challenge.findViewById(R.id.cv_challenge_pushup).performClick();
        assertEquals(Push_up.class.getName(), shadowOf(challenge).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks a view the given number of times.
     */
    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    @Test
    public void eachTapCountsOne() {
        Push_up pushUp = Robolectric.buildActivity(Push_up.class).setup().get();
        tap(pushUp.countButton, 3);
        assertEquals("3", pushUp.counterText.getText().toString());
    }

    @Test
    public void finishKeepsTheBestRecordShowsTheResultAndTheNextTapStartsANewRound() {
        Push_up pushUp = Robolectric.buildActivity(Push_up.class).setup().get();
        // Three taps followed by finish store 3 as the best record under "best_record_intPushUp".
        tap(pushUp.countButton, 3);
        pushUp.finishButton.performClick();
        assertEquals(3, pushUp.getSharedPreferences("challenge", Context.MODE_PRIVATE).getInt("best_record_intPushUp", 0));
        // The result screen gets the count as a string and the type "pushUp", and shows 3 both as
        // this round's record and as the best.
        Intent intent = shadowOf(pushUp).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("str_record"));
        assertEquals("pushUp", intent.getStringExtra("type"));
        Challenge_Result result = Robolectric.buildActivity(Challenge_Result.class, intent).setup().get();
        assertEquals("3", ((TextView) result.findViewById(R.id.txt_challenge_result_record)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.txt_challenge_result_best)).getText().toString());

        // Clicking finish again after a round resets the counter to 0 and shows the count button
        // again.
        pushUp.finishButton.performClick();
        assertEquals("0", pushUp.counterText.getText().toString());
        assertEquals(View.VISIBLE, pushUp.countButton.getVisibility());
        tap(pushUp.countButton, 2);
        assertEquals("2", pushUp.counterText.getText().toString());
        // A lower round of 2 is passed to the result but leaves the stored best at 3.
        pushUp.finishButton.performClick();
        assertEquals("2", shadowOf(pushUp).getNextStartedActivity().getStringExtra("str_record"));
        assertEquals(3, pushUp.getSharedPreferences("challenge", Context.MODE_PRIVATE).getInt("best_record_intPushUp", 0));
    }

    @Test
    public void theBestRecordIsReadBackWhenTheScreenOpensAgain() {
        // A new screen instance reads the stored best, so its round of 4 does not replace the
        // first screen's 5.
        Push_up first = Robolectric.buildActivity(Push_up.class).setup().get();
        tap(first.countButton, 5);
        first.finishButton.performClick();
        Push_up second = Robolectric.buildActivity(Push_up.class).setup().get();
        tap(second.countButton, 4);
        second.finishButton.performClick();
        assertEquals(5, second.getSharedPreferences("challenge", Context.MODE_PRIVATE).getInt("best_record_intPushUp", 0));
    }
}
