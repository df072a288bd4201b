/*
 * Sets activity.saleFrame to GONE on each click without checking isBaleMode, so the banner can be
 * closed whether or not its image is clickable.
 */
package app.main;

import android.view.View;

import com.example.jazireh.Main.MainActivity;

/** Closes the sale banner. */
public class SaleOfferCloseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SaleOfferCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saleFrame.setVisibility(View.GONE);
    }
}
