/*
 * Shared click handler for the five circumference rows. The subclasses only fix the type, the name
 * and the row order. A click repaints all rows and stores the choice in the activity's dorhaType
 * and selectedDorha. SaveDorhaListener later writes dorhaType to preferences.
 */
package app.fitness.core.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/**
 * Highlights one circumference row of the edit dialog, clears the other four and records the
 * choice (dorhaType 1..5, selectedDorha "dore_*") on the main screen.
 */
public class SelectDorhaListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Must be ordered so that element type - 1 is this listener's own row.
     */
    public final LinearLayout[] rows;
    public final int type;
    public final String name;

    public SelectDorhaListener(MainActivity activity, LinearLayout[] rows, int type, String name) {
        this.activity = activity;
        this.rows = rows;
        this.type = type;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < rows.length; i++) {
            // The 1-based type maps to a 0-based index; for example, type 1 colours rows[0] and
            // paints rows 1 to 4 white2. If type is above rows.length, no row is highlighted.
            rows[i].setBackgroundColor(ContextCompat.getColor(activity, i == type - 1 ? R.color.light_green_click : R.color.white2));
        }
        // Only in-memory state changes here; nothing is saved until the save button is pressed.
        activity.dorhaType = type;
        activity.selectedDorha = name;
    }
}
