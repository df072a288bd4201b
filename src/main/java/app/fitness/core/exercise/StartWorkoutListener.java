/*
 * Handles Start on Page4. For the man type at level 10 or below with locked false, it shows a deny
 * toast and stops. Otherwise it hands a copy of the exercise list and a plan row id to
 * Page5_RunExercise.
 */
package app.fitness.core.exercise;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Exercises.Page5_RunExercise;
import com.example.jazireh.R;

import java.util.ArrayList;

/**
 * Start on Page4: runs the shown list in the runner. The full-body levels (10 and below) stay
 * locked, with their lock overlay, until a purchase is recorded.
 */
public class StartWorkoutListener implements View.OnClickListener {
    public Page4_Day_Exercises activity;

    public StartWorkoutListener(Page4_Day_Exercises activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Page4_Day_Exercises a = activity;
        boolean man = a.exerciseType.equals("man");
        // For example, manlvl 7 with locked false is refused, while manlvl 12 or any non-man type
        // goes on to start.
        if (man && a.manlvl <= 10 && !a.locked) {
            View layout = LayoutInflater.from(a).inflate(R.layout.toast_custom_deny, null);
            ((TextView) layout.findViewById(R.id.txt_customToastDeny)).setText(R.string.exercises_locked);
            Toast toast = new Toast(a);
            toast.setView(layout);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        Intent intent = new Intent(a, Page5_RunExercise.class);
        // The list is copied into an ArrayList so it is sent as a Serializable extra. Below, an
        // empty fitnessData yields id 0 instead of an index error.
        intent.putExtra("exercises", new ArrayList<>(a.exercises));
        // The plan row whose day the runner marks done; fixed plans have none.
        intent.putExtra("lastId", man && a.fitnessData.size() > 0 ? a.fitnessData.get(0).id : 0);
        a.startActivity(intent);
    }
}
