/*
 * Sends a plain-text share through the system chooser.
 */
package app.fitness.core.listener;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.R;

/** Share row on Page6: shares the workout's time and calories with the app's store link. */
public class ShareClickListener implements View.OnClickListener {
    public Page6_FinishExercise activity;

    public ShareClickListener(Page6_FinishExercise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // calories is cut to an int, so 152.8 becomes 152; workoutTime goes into
        // exercises_share_text as it is.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.exercises_share_text, activity.workoutTime, (int) activity.calories));
        // createChooser makes the user pick the target app on every share, under the
        // exercises_share_title heading.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.exercises_share_title)));
    }
}
