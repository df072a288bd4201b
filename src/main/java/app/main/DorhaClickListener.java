/*
 * Calls MainActivity.showEditDialog with section index 1; the weight quick action passes 0 and
 * StandardsClickListener passes 2, so each index picks a different part of one dialog.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** The circumference row opens the edit dialog on its circumference section. */
public class DorhaClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DorhaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.showEditDialog(activity, 1);
    }
}
