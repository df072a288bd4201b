/*
 * Wraps the "buyInfo" preferences; record writes a purchase's time, token and product id in one
 * edit, each call overwriting the previous one.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last recorded purchase in the "buyInfo" preferences, beside the "lock" flag.
 */
public class PurchaseLinks {
    public final SharedPreferences prefs;

    public PurchaseLinks(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("buyInfo", 0);
    }

    public void record(long purchaseTime, String purchaseToken, String productId) {
        // apply commits in memory at once and writes to disk in the background.
        prefs.edit().putLong("purchaseTime", purchaseTime).putString("purchaseToken", purchaseToken)
                .putString("productId", productId).apply();
    }
}
