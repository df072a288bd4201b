/*
 * Base click handler for the "more" buttons: it reads one explanation from a string-array resource
 * and starts Shakhes with that text and a title. Each subclass fixes only the index and the name.
 */
package app.fitness.core.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;

/**
 * Opens Shakhes with the index name and its explanation (core_shakhes_text, 1-based index).
 */
public class ShowMetricMoreListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Must lie between 1 and the length of core_shakhes_text.
     */
    public final int index;
    public final String name;

    public ShowMetricMoreListener(MainActivity activity, int index, String name) {
        this.activity = activity;
        this.index = index;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Shakhes.class);
        intent.putExtra("title", name);
        // Converts the 1-based index to 0-based; for example, index 6 reads element 5, so the
        // array needs at least six entries or the click throws ArrayIndexOutOfBoundsException.
        intent.putExtra("text", activity.getResources().getStringArray(R.array.core_shakhes_text)[index - 1]);
        activity.startActivity(intent);
    }
}
