/*
 * Launches Profile through activity.intentLauncher, so the outcome returns to the activity's
 * result callback; HeaderPictureClickListener and ProfileNameClickListener launch the same intent
 * the same way.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Profile;

/** The profile card opens Profile through the result launcher; result code 10 reloads the picture. */
public class ProfileCardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ProfileCardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.intentLauncher.launch(new Intent(activity, Profile.class));
    }
}
