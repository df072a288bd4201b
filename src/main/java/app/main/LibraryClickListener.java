/*
 * Starts Cook1 with a bare intent on each click, the screen the drawer's cook item and
 * QuickAccessLibraryClickListener also open; this listener leaves the quick-access panel as it is.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.Main.MainActivity;

/** The library tile opens the contents library (recipes and articles). */
public class LibraryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public LibraryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Cook1.class));
    }
}
