/*
 * Starts Workout with a bare intent on each click; QuickAccessActivityClickListener opens the same
 * screen but closes the quick-access panel first.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.Main.MainActivity;

/** Opens the Workout screen, where the day's activities are logged. */
public class SportClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Workout.class));
    }
}
