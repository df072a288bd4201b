/*
 * Tests the Workout screen for a user weighing 80, reaching its rows through RecyclerView view
 * holders after a forced layout. Clicking a row opens a sheet whose minutes field drives a calorie
 * label. Submit writes an entry for today, read back through AdManager, and the delete view
 * removes a row from the screen's lists and from WorkoutDbHelper.
 */
package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.calendar.DateConverter;
import app.database.AdManager;
import app.database.DatabaseHelper;
import app.jazireh.core.model.DiaryItem;
import app.model.ListItem;

/** The activities list, its sheet with calories and submit, and delete. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private int userId;
    private Workout workout;
    private RecyclerView list;

    @Before
    public void openWithAnEightyKiloUser() {
        ListItem user = new ListItem();
        user.weight = 80;
        userId = (int) new DatabaseHelper(RuntimeEnvironment.getApplication()).insertUser(user);
        workout = Robolectric.buildActivity(Workout.class).setup().get();
        list = workout.findViewById(R.id.rv_workout);
    }

    private RecyclerView.ViewHolder row(int position) {
        // The list is measured and laid out by hand at a fixed size so that rows get view holders,
        // since findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private void submit(int position, String minutes) {
        row(position).itemView.performClick();
        workout.timeEdit.setText(minutes);
        workout.submitButton.performClick();
    }

    private List<DiaryItem> today() {
        return new AdManager(workout).getEntries(new DateConverter().currentDate(), userId);
    }

    @Test
    public void listsTheStoredActivities() {
        assertEquals(new WorkoutDbHelper(workout).getAllWorkouts().size(), list.getAdapter().getItemCount());
        assertTrue(workout.items.size() > 0);
    }

    @Test
    public void theSheetShowsTheCaloriesOfTheMinutesAndSubmitWritesTheDiary() {
        WorkoutItem walk = workout.items.get(0);
        row(0).itemView.performClick();
        assertTrue(workout.sheetDialog.isShowing());
        assertEquals(walk.title, workout.nameText.getText().toString());
        workout.timeEdit.setText("30");
        // Calories are met × weight × minutes / 60, rounded. For example, a met of 3.5 gives 3.5 ×
        // 80 × 30 / 60 = 140.
        assertEquals(String.valueOf(Math.round(walk.met * 80 * 30 / 60f)), workout.calorieText.getText().toString());
        workout.submitButton.performClick();
        assertFalse(workout.sheetDialog.isShowing());
        assertEquals(1, today().size());
        assertEquals(walk.title, today().get(0).name);
        // The diary stores that amount unrounded and negative, so it is compared with a small
        // tolerance.
        assertEquals(-walk.met * 80 * 30 / 60f, today().get(0).calories, 0.01f);
    }

    @Test
    public void anEmptyTimeIsRefused() {
        submit(0, "");
        assertTrue(workout.sheetDialog.isShowing());
        assertEquals(0, today().size());
        assertEquals(0, workout.selectedWorkouts.size());
    }

    @Test
    public void deleteRemovesOnlyARemovableActivityEverywhereAndTheOtherRowsFollow() {
        int last = workout.items.size() - 1;
        int removable = last - 1;
        WorkoutItem gone = workout.items.get(removable);
        WorkoutItem next = workout.items.get(last);
        submit(removable, "10");
        submit(removable, "20");
        assertEquals(2, workout.selectedWorkouts.size());

        ((WorkoutAdapter.WorkoutViewHolder) row(removable)).deleteView.performClick();
        assertEquals(last, workout.items.size());
        assertEquals(0, workout.selectedWorkouts.size());
        assertFalse(new WorkoutDbHelper(workout).getWorkout(gone.id).moveToFirst());

        row(removable).itemView.performClick();
        assertEquals(next.title, workout.nameText.getText().toString());
        workout.sheetDialog.dismiss();

        WorkoutItem kept = workout.items.get(0);
        ((WorkoutAdapter.WorkoutViewHolder) row(0)).deleteView.performClick();
        assertEquals(kept, workout.items.get(0));
        assertTrue(new WorkoutDbHelper(workout).getWorkout(kept.id).moveToFirst());
    }
}
