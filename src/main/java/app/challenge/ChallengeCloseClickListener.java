/*
 * Click handler that records a "close" event through the tracker of the Challenge it was built
 * with, and does nothing else on click.
 */
package app.challenge;

import android.view.View;

import com.example.jazireh.challenges.Challenge;

public class ChallengeCloseClickListener implements View.OnClickListener {

    public final Challenge challenge;

    public ChallengeCloseClickListener(Challenge challenge) {
        this.challenge = challenge;
    }

    @Override
    public void onClick(View view) {
        challenge.tracker.logEvent("close");
    }
}
