/*
 * Launches Profile through activity.intentLauncher instead of startActivity, so the activity gets
 * a result back when Profile finishes. ProfileCardClickListener and ProfileNameClickListener
 * launch the same intent the same way.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Profile;

/** The picture in the drawer header opens Profile through the result launcher, where the picture is chosen. */
public class HeaderPictureClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HeaderPictureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.intentLauncher.launch(new Intent(activity, Profile.class));
    }
}
