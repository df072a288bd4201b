/*
 * Starts Type_Hadaf with a bare intent on each click; the code is the same as
 * EmptyHadafClickListener's, so a change to one is not picked up by the other.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Main.MainActivity;

/** Opens the goal-type chooser. */
public class HadafClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public HadafClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Type_Hadaf.class));
    }
}
