/*
 * Sets activity.chiKhordehList to GONE on every click, whatever view was tapped; the listener
 * keeps no state of its own.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** A tap on the open diary list closes it. */
public class ChiKhordehClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ChiKhordehClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chiKhordehList.setVisibility(View.GONE);
    }
}
