/*
 * Closes the quick-access panel by running a new QuickAccessPanelClickListener, then starts
 * Workout. Reusing that listener keeps the panel's hiding and the FAB icon reset in one place.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.WorkOut.Workout;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens Workout to log an activity. */
public class QuickAccessActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Workout.class));
    }
}
