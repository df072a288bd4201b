/*
 * Binds ExerciseItem rows into item_exercise_row views for a RecyclerView. Each bind looks up the
 * item's drawable by name through imageOf and fills the count and rest texts, leaving either one
 * blank when its value is not positive. The list is held by reference, so whoever changes it must
 * notify the adapter before the rows reflect it.
 */
package app.fitness.core.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

/** Rows of a day's exercise list: picture, name, repeats and rest. */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.Holder> {
    public Context context;
    public List<ExerciseItem> items;
    public String type;

    public ExerciseAdapter(Context context, List<ExerciseItem> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /** The drawable named by an exercise's file key, or the plain placeholder when there is none. */
    public static int imageOf(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and a null name skips the lookup; both
        // cases fall back to the placeholder.
        int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.exercises_placeholder;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the view is not attached here, because
        // RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_exercise_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ExerciseItem item = items.get(position);
        holder.avatar.setImageResource(imageOf(context, item.avatar));
        holder.name.setText(item.name);
        // reapatCount 12 shows "x 12", and 0 or less shows nothing; timeRest 30 is formatted
        // through exercises_rest_seconds.
        holder.count.setText(item.reapatCount > 0 ? "x " + item.reapatCount : "");
        holder.rest.setText(item.timeRest > 0 ? context.getString(R.string.exercises_rest_seconds, item.timeRest) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name, count, rest;

        public Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.img_exercise_row_avatar);
            name = view.findViewById(R.id.txt_exercise_row_name);
            count = view.findViewById(R.id.txt_exercise_row_count);
            rest = view.findViewById(R.id.txt_exercise_row_rest);
        }
    }
}
