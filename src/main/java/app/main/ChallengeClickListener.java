/*
 * Click handler that starts the Challenge activity.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.Main.MainActivity;

/** Opens the challenges screen. */
public class ChallengeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ChallengeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts Challenge on top of the main screen.
        activity.startActivity(new Intent(activity, Challenge.class));
    }
}
