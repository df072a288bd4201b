/*
 * Calls activity.loadDataFromServer on each click; the listener holds no state, so every tap makes
 * the call again.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** "Try again" downloads the exercise data once more. */
public class RetryExercisesClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RetryExercisesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadDataFromServer();
    }
}
