/*
 * Reads isBaleMode when clicked, so a tap that comes while the flag is false does nothing at all.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Main.MainActivity;

/**
 * The sale image opens the purchase screen and closes the banner, when the server marked the
 * image clickable (imageClick "bale" sets isBaleMode).
 */
public class SaleOfferClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SaleOfferClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isBaleMode) {
            // The banner is hidden before BuyKotlin starts, so it is already gone when the user
            // comes back.
            activity.saleFrame.setVisibility(View.GONE);
            activity.startActivity(new Intent(activity, BuyKotlin.class));
        }
    }
}
