/*
 * Opens a bottom-sheet dialog for the tapped workout. It builds the dialog on the Workout activity
 * that serves as the adapter's context and inflates the sheet layout. It stores the name text,
 * calorie text, submit button and time field in the activity's public fields, replacing any views
 * a previous sheet left there. After showing the sheet, it fills the name from the activity's
 * items and attaches a WorkoutTimeWatcher for this position to the time field.
 */
package app.workout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class WorkoutOpenListener implements View.OnClickListener{

    public final WorkoutAdapter adapter;

    public final int position;

    public WorkoutOpenListener(WorkoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The cast requires the adapter's context to be a Workout, and any other context throws
        // ClassCastException. The position indexes the activity's items list.
        if (((Workout) adapter.context).items.get(position) != null) {
            final View view;

            ((Workout) adapter.context).findViewById(android.R.id.content);
            ((Workout) adapter.context).findViewById(R.id.bottom_sheet);

            ((Workout) adapter.context).sheetDialog =
                    new BottomSheetDialog(((Workout) adapter.context), R.style.DialogStyleHadaf);
            // The views are looked up on sheetDialog only after setContentView, because before
            // that the dialog has no layout to search. Once the view is attached, view.getParent()
            // is its container, and that container's background is then made transparent.
            view = ((Workout) adapter.context).getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_workout, null);
            ((Workout) adapter.context).sheetDialog.setContentView(view);

            Spinner spinnerMeal = (Spinner) ((Workout) adapter.context).sheetDialog.findViewById(R.id.sp_Food_meal);
            Spinner spinnerMeasure = (Spinner) ((Workout) adapter.context).sheetDialog.findViewById(R.id.sp_Food_measure);

            ((Workout) adapter.context).nameText = (TextView) ((Workout) adapter.context).sheetDialog.findViewById(R.id.txt_fragment_bottom_workout_name);

            LinearLayout more = (LinearLayout) ((Workout) adapter.context).sheetDialog.findViewById(R.id.ln_Fragment_bottom_food_more);
            LinearLayout more2 = (LinearLayout) ((Workout) adapter.context).sheetDialog.findViewById(R.id.ln_Fragment_bottom_food_more2);
            ((Workout) adapter.context).calorieText = (TextView) ((Workout) adapter.context).sheetDialog.findViewById(R.id.txt_workout_caleri);
            ((Workout) adapter.context).submitButton = (Button) ((Workout) adapter.context).sheetDialog.findViewById(R.id.btn_fragment_bottom_workout_sabt);
            ((Workout) adapter.context).timeEdit = (EditText) ((Workout) adapter.context).sheetDialog.findViewById(R.id.edt_fragment_workout_time);

            ((View) view.getParent()).
                    setBackgroundColor(((Workout) adapter.context).getResources().getColor(android.R.color.transparent));

            ((Workout) adapter.context).sheetDialog.show();

            ((Workout) adapter.context).nameText.setText(((Workout) adapter.context).items.get(position).title);

            ((Workout) adapter.context).timeEdit.addTextChangedListener(new WorkoutTimeWatcher(((Workout) adapter.context), position));
        }

    }


}
