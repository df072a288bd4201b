/*
 * Starts GhamShomarActivity with a bare intent on each click; MoreStepCounterClickListener holds
 * identical code, and neither touches the step service or the switch state.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.Main.MainActivity;

/** Opens the step counter screen. */
public class StepCounterExercisesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StepCounterExercisesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, GhamShomarActivity.class));
    }
}
