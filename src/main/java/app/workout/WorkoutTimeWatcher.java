/*
 * Watches the minutes field on the Workout screen's sheet for the activity at position and also
 * serves as the sheet's submit listener. Each text change recomputes calories from the activity's
 * MET, the current user's weight and the minutes, keeps the value in calories and shows it
 * rounded. Submit uses that stored value, so the last text change decides what is saved.
 */
package app.workout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.WorkOut.Workout;

import app.calendar.DateConverter;
import app.database.AdManager;
import app.database.DatabaseHelper;
import app.jazireh.core.model.DiaryItem;
import app.model.ListItem;

/**
 * Shows the calories that the typed minutes of an activity burn for the current user's weight,
 * and on submit writes the activity into today's diary as negative calories.
 */
public class WorkoutTimeWatcher implements TextWatcher, View.OnClickListener {
    public final Workout workout;
    public final int position;
    public ListItem user;
    public float calories;

    public WorkoutTimeWatcher(Workout workout, int position) {
        this.workout = workout;
        this.position = position;
        // The current user is read once, at construction; a later change of user or weight during
        // this sheet is not seen.
        user = new DatabaseHelper(workout).getCurrentUser();
        // Constructing the watcher takes over the sheet's submit button, replacing any earlier
        // click listener.
        workout.submitButton.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String minutes = s.toString().trim();
        // Only 1 to 4 ASCII digits count; any other text, or no current user, gives 0. Example:
        // MET 3.5, weight 70, 30 minutes gives 3.5 × 70 × 30 / 60 = 122.5, shown as 123.
        calories = minutes.matches("[0-9]{1,4}") && user != null
                ? workout.items.get(position).met * user.weight * Integer.parseInt(minutes) / 60f : 0;
        workout.calorieText.setText(String.valueOf(Math.round(calories)));
    }

    @Override
    public void onClick(View v) {
        // Zero also covers 0 minutes, invalid text and a missing user, so user is non-null past
        // this check.
        if (calories <= 0) {
            Toast.makeText(workout, "زمان فعالیت را وارد کنید", Toast.LENGTH_SHORT).show();
            return;
        }
        DiaryItem entry = new DiaryItem();
        entry.userId = user.id;
        // Uses today's date, unlike Food, which writes to the day the main screen shows.
        entry.date = new DateConverter().currentDate();
        entry.name = workout.items.get(position).title;
        entry.calories = -calories;
        new AdManager(workout).addEntry(entry);
        workout.selectedWorkouts.add(workout.items.get(position));
        workout.sheetDialog.dismiss();
    }
}
