/*
 * Binds diary rows to bare TextViews, one line each: name, rounded absolute calories, and a suffix
 * chosen by filterType. The adapter does not filter; it shows every item it was given. filterType
 * only chooses the wording.
 */
package app.jazireh.core.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;

import java.util.List;

import app.jazireh.core.model.DiaryItem;

/**
 * Rows of the day's diary on the main screen: filterType 0 lists foods eaten (positive
 * calories), 1 lists activities (negative calories, shown as burned).
 */
public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.Holder> {

    public final MainActivity activity;
    /**
     * Kept as given, with no copy made, so changes to the list show after the adapter is notified.
     */
    public final List<DiaryItem> items;
    public final int filterType;

    public DiaryAdapter(MainActivity activity, List<DiaryItem> items, int filterType) {
        this.activity = activity;
        this.items = items;
        this.filterType = filterType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A bare TextView with no layout resource, so rows use its default styling.
        return new Holder(new TextView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiaryItem item = items.get(position);
        // Math.abs drops the sign of activity rows; for example, calories -152.6 with filterType 1
        // becomes "153" followed by the burned suffix. Any filterType other than 0 gets the burned
        // suffix.
        holder.text.setText(item.name + " : " + Math.round(Math.abs(item.calories)) + (filterType == 0 ? " کالری" : " کالری سوزانده شد"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
