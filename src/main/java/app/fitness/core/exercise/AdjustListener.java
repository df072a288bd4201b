/*
 * Shows a list dialog of levels on Page4, stores the picked level under the lvl key, and then
 * rebuilds the day's image, exercise list and adapter.
 */
package app.fitness.core.exercise;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.R;

/** The adjust icon on Page4: picks the full-body level (1 to 10), saves it and reloads the day. */
public class AdjustListener implements View.OnClickListener {
    public Page4_Day_Exercises activity;

    public AdjustListener(Page4_Day_Exercises activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Page4_Day_Exercises a = activity;
        new AlertDialog.Builder(a)
                .setTitle(R.string.exercises_adjust_title)
                .setItems(R.array.exercises_levels, (dialog, which) -> {
                    // which is zero-based, so the first entry saves 1 and the tenth saves 10.
                    // apply updates the in-memory preferences at once, so reads made by the calls
                    // below already see the new value.
                    a.getSharedPreferences("lvl", Context.MODE_PRIVATE).edit().putInt("lvl", which + 1).apply();
                    a.exercises.clear();
                    a.loadLevel();
                    a.SetWorkoutImage();
                    a.loadExerciseData();
                    a.setupAdapter();
                })
                .show();
    }
}
