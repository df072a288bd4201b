/*
 * Binds WorkoutItem rows to the recy_workout layout and gives each row an open listener and a
 * delete listener, both built with this adapter and the row's position. The adapter keeps the list
 * it was given, not a copy, and makes its own WorkoutDbHelper on the given context. Because
 * listeners hold positions, any removal from items must be followed by onItemRemoved so later rows
 * are rebound with their new positions.
 */
package app.workout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

/**
 * Rows of the Workout screen: a tap opens the activity's sheet, "delete" removes it.
 */
public class WorkoutAdapter extends RecyclerView.Adapter {

    public Context context;
    public WorkoutDbHelper dbHelper;
    public List<WorkoutItem> items;
    public String status;

    public WorkoutAdapter(Context context, List<WorkoutItem> items) {
        this.context = context;
        this.items = items;
        dbHelper = new WorkoutDbHelper(context);
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View deleteView;

        public WorkoutViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_recy_workout);
            deleteView = view.findViewById(R.id.txt_recy_workout_delete);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        return new WorkoutViewHolder(LayoutInflater.from(context).inflate(R.layout.recy_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkoutViewHolder vh = (WorkoutViewHolder) holder;
        vh.title.setText(items.get(position).title);
        // Both listeners capture position at bind time; that is why onItemRemoved rebinds the rows
        // after a removal.
        vh.itemView.setOnClickListener(new WorkoutOpenListener(this, position));
        vh.deleteView.setOnClickListener(new WorkoutDeleteListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Rebinds the rows after the removed one, so their listeners get their new positions. */
    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
        // items.size() is read after removal, so the list must already be shortened. Example: 6
        // items, remove position 2, leaving 5; rows 2 to 4 (5 - 2 = 3 rows) are rebound.
        notifyItemRangeChanged(position, items.size() - position);
    }
}
