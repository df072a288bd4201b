/*
 * Handles the children card of the exercises page by storing the choice in preferences first, then
 * moving the highlight to this card and its tab text. Last it sets the three exercise lists so
 * that only exercisesChildrenList stays visible.
 */
package app.main;

import android.content.Context;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Selects the children card of the exercises page, shows only its list and remembers the choice in
 * exercises/exercisesType (2), which setupViews reads on the next start.
 */
public class ChildrenExercisesClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ChildrenExercisesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // apply() writes to disk in the background and does not block the click, so the views
        // below change at once.
        activity.getSharedPreferences("exercises", Context.MODE_PRIVATE).edit().putInt("exercisesType", 2).apply();
        activity.highlightCard(activity.childrenCard);
        activity.highlightTabText(activity.exercisesChildrenText);
        activity.exercisesWomanList.setVisibility(View.GONE);
        activity.exercisesManList.setVisibility(View.GONE);
        activity.exercisesChildrenList.setVisibility(View.VISIBLE);
    }
}
