/*
 * Calls MainActivity.showEditDialog with section index 2; the weight quick action uses 0 and
 * DorhaClickListener uses 1.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The index row opens the edit dialog on its index section. */
public class StandardsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StandardsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showEditDialog(activity, 2);
    }
}
