/*
 * Binds nutrient suggestions to bare TextViews as "name : value" plus the grams unit. Items are
 * shown in list order without sorting or filtering. No view is inflated from a layout.
 */
package app.jazireh.core.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;

import java.util.ArrayList;

import app.jazireh.core.model.NutrientItem;

/**
 * Rows of the nutrient dialog: a food's name and the grams of the nutrient in it.
 */
public class NutrientAdapter extends RecyclerView.Adapter<NutrientAdapter.Holder> {

    public final MainActivity activity;
    public final ArrayList<NutrientItem> items;

    public NutrientAdapter(MainActivity activity, ArrayList<NutrientItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder wraps a new plain TextView created from the activity.
        return new Holder(new TextView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NutrientItem item = items.get(position);
        // The float is printed through string concatenation, so 31 shows as "31.0" and no rounding
        // is applied.
        holder.text.setText(item.name + " : " + item.value + " گرم");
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
