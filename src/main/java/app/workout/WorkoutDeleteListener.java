/*
 * Deletes a workout only when its stored status column reads "100", removing it from three places:
 * the Workout activity's selectedWorkouts, the workout_table row and the adapter's items, then
 * calls onItemRemoved with the same position.
 */
package app.workout;

import android.database.Cursor;
import android.view.View;

import com.example.jazireh.WorkOut.Workout;

public class WorkoutDeleteListener implements View.OnClickListener {

    public final WorkoutAdapter adapter;

    public final int position;

    public WorkoutDeleteListener(WorkoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Cursor result = adapter.dbHelper.getWorkout(adapter.items.get(position).id);
        result.moveToFirst();
        // Column 8 of the last returned row becomes adapter.status. With no rows, the value from
        // an earlier click stays.
        while (!result.isAfterLast()) {
            adapter.status = result.getString(8);
            result.moveToNext();
        }
        result.close();

        if (adapter.status != null && adapter.status.equals("100"))

        {
            Workout workout = (Workout) adapter.context;
            int id = adapter.items.get(position).id;
            // Stepping i back after a removal keeps the next element from being skipped. For
            // example, with duplicates at indexes 2 and 3 both are removed.
            for (int i = 0; i < workout.selectedWorkouts.size(); i++) {
                if (workout.selectedWorkouts.get(i).id == id) {
                    workout.selectedWorkouts.remove(i);
                    i--;
                }
            }
            adapter.dbHelper.getWritableDatabase().delete("workout_table", "id = ? ",
                    new String[]{String.valueOf(adapter.items.get(position).id)});
            // The database delete reads the id from items first, because this removal shifts every
            // later position down by one.
            adapter.items.remove(position);
            adapter.onItemRemoved(position);
        }
    }
}
