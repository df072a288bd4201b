package app.main;

import android.content.Context;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

/**
 * Selects the woman card of the exercises page, shows only its list and remembers the choice in
 * exercises/exercisesType (1), which setupViews reads on the next start.
 */
public class WomanExercisesClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public WomanExercisesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getSharedPreferences("exercises", Context.MODE_PRIVATE).edit().putInt("exercisesType", 1).apply();
        activity.highlightCard(activity.womanCard);
        activity.highlightTabText(activity.womanTabText);
        activity.exercisesWomanList.setVisibility(View.VISIBLE);
        activity.exercisesManList.setVisibility(View.GONE);
        activity.exercisesChildrenList.setVisibility(View.GONE);
    }
}
