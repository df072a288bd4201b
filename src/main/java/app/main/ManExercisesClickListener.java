/*
 * Does the same as ChildrenExercisesClickListener for the man card, with the value 0. It stores
 * the choice, highlights the card and its tab text, and leaves only exercisesManList visible.
 */
package app.main;

import android.content.Context;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Selects the man card of the exercises page, shows only its list and remembers the choice in
 * exercises/exercisesType (0), which setupViews reads on the next start.
 */
public class ManExercisesClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ManExercisesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // apply() writes to disk in the background and does not block the click, so the highlight
        // and list changes below happen at once.
        activity.getSharedPreferences("exercises", Context.MODE_PRIVATE).edit().putInt("exercisesType", 0).apply();
        activity.highlightCard(activity.manCard);
        activity.highlightTabText(activity.exercisesManText);
        activity.exercisesWomanList.setVisibility(View.GONE);
        activity.exercisesManList.setVisibility(View.VISIBLE);
        activity.exercisesChildrenList.setVisibility(View.GONE);
    }
}
