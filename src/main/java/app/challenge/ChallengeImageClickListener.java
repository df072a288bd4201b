/*
 * Click handler that records an "imgClick" event through the held Challenge's tracker and does
 * nothing else with the clicked view.
 */
package app.challenge;

import android.view.View;

import com.example.jazireh.challenges.Challenge;

public class ChallengeImageClickListener implements View.OnClickListener {

    public final Challenge challenge;

    public ChallengeImageClickListener(Challenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public void onClick(View v) {
        challenge.tracker.logEvent("imgClick");
    }
}
