/*
 * Ends the Page6 flow. It saves the workout through pageHelper when a user is selected, then
 * returns to MainActivity and closes Page6.
 */
package app.fitness.core.listener;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/** Finish on Page6: records the workout for the current user and goes back to the main screen. */
public class FinishClickListener implements View.OnClickListener {
    public Page6_FinishExercise activity;

    public FinishClickListener(Page6_FinishExercise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Page6_FinishExercise a = activity;
        // With no current user Page6 has already shown its refusal; nothing is recorded then.
        if (a.selectedId != 0) {
            a.pageHelper.saveWorkout(a.selectedId, a.getString(R.string.exercises_workout), a.calories);
        }
        Intent intent = new Intent(a, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity and removes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        a.startActivity(intent);
        a.finish();
    }
}
