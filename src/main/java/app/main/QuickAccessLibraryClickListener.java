/*
 * First runs QuickAccessPanelClickListener to hide breakfastLayout and put the add icon back on
 * the FAB, then starts Cook1 with a bare intent, as LibraryClickListener does.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.Main.MainActivity;

/** Quick access: closes the panel and opens the contents library. */
public class QuickAccessLibraryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public QuickAccessLibraryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new QuickAccessPanelClickListener(activity).onClick(view);
        activity.startActivity(new Intent(activity, Cook1.class));
    }
}
