/*
 * Shows a long custom toast with the exercises_rest_day text when the rest-day row is tapped.
 */
package app.fitness.core.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.R;

/** The rest-day row of Page3: tells the user that the cup days are rest days. */
public class RestDayClickListener implements View.OnClickListener {
    public Page3_WorkoutWomenPeriod activity;

    public RestDayClickListener(Page3_WorkoutWomenPeriod activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflated without a parent because the toast's own window holds the view; toast_custom
        // pairs with its txt_customToast id.
        View layout = LayoutInflater.from(activity).inflate(R.layout.toast_custom, null);
        ((TextView) layout.findViewById(R.id.txt_customToast)).setText(R.string.exercises_rest_day);
        Toast toast = new Toast(activity);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
