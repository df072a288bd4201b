/*
 * One-argument callback that receives BuyKotlin's purchased products and brings local state in
 * line with them. Each PURCHASED entry is recorded through the activity's PurchaseLinks. Each
 * REFUNDED entry is sent for consumption through billingManager with ConsumeCallback, and entries
 * in other states are skipped. After the loop, "lock" is set to true when at least one entry was
 * PURCHASED and is never cleared otherwise. An empty list only clears the activity's status text
 * and leaves the preferences alone.
 */
package app.purchase;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.jazireh.Buy.BuyKotlin;

import app.calendar.DateConverter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class PurchasedListHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final BuyKotlin owner;
    public final b.a.a.m billingManager;

    @Override
    public Object invoke(Object obj) {
        List<b.a.a.u.b_2> list = (List) obj;
        // A null list throws here, before any state is touched.
        Intrinsics.checkNotNullParameter(list, "purchasedProducts");
        if (list.size() > 0) {
            Iterator<b.a.a.u.b_2> it = list.iterator();
            // only a PURCHASED entry unlocks; a list of refunded entries leaves the lock as it was
            boolean purchased = false;

            while (it.hasNext()) {
                b.a.a.u.b_2 next = it.next();
                if (next.e == b.a.a.u.c.PURCHASED) {
                    purchased = true;

                    long purchase_time = next.f_3;
                    // shift the purchase time by the current zone offset
                    TimeZone zone = TimeZone.getDefault();
                    Calendar rightNow = Calendar.getInstance(zone);
                    long unGmtTime = rightNow.getTimeInMillis();
                    int offset = zone.getOffset(unGmtTime);
                    long x = purchase_time - offset;

                    Date d = new Date(x);

                    DateConverter dc = new DateConverter();

                    dc.setDate(d);
                    dc.setDate(d);

                    // no product-specific handling
                    String productId = next.g;
                    if (Intrinsics.areEqual(productId, owner.productIdOne)) {
                    } else if (Intrinsics.areEqual(productId, owner.productIdTwo)) {
                    } else if (Intrinsics.areEqual(productId, owner.productIdThree)) {
                    } else if (Intrinsics.areEqual(productId, owner.productIdFour)) {
                    }

                    // A missing purchaseLinks throws and stops the loop midway. Earlier entries
                    // are then already recorded, and the lock is not yet written.
                    PurchaseLinks getlinks = owner.purchaseLinks;
                    if (getlinks == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getlinks");
                        throw null;
                    }
                    getlinks.record(next.f_3, next.b, next.g);


                } else if (next.e == b.a.a.u.c.REFUNDED) {
                    b.a.a.m billingManager = this.billingManager;

                    String str = next.b;
                    ConsumeCallback consumeCallback = ConsumeCallback.INSTANCE;

                    // getClass() serves only as a null check. A null billingManager, or a null
                    // billingManager.i at the second check, throws NullPointerException before the
                    // consume request is made.
                    billingManager.getClass();
                    Intrinsics.checkNotNullParameter(str, "purchaseToken");
                    Intrinsics.checkNotNullParameter(consumeCallback, "callback");
                    b.a.a.j_2 billingClient = billingManager.i;

                    billingClient.getClass();
                    Intrinsics.checkNotNullParameter(str, "purchaseToken");
                    Intrinsics.checkNotNullParameter(consumeCallback, "callback");
                    billingClient.b("consume", new b.a.a.c(str, consumeCallback));
                }
            }

            SharedPreferences sharedPreferences = this.owner.shared;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The editor is applied even when nothing was put, in which case no value changes.
                if (purchased) edit.putBoolean("lock", true);
                edit.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("shared");
                throw null;
            }
        } else {
            BuyKotlin buyKotlin = this.owner;
            TextView tvStatus = buyKotlin.statusText();

            // For an empty result the status text is blanked, and the lock keeps whatever value it
            // had.
            tvStatus.setText("");
        }

        return Unit.INSTANCE;
    }

    public PurchasedListHandler(BuyKotlin buyKotlin, b.a.a.m billingManager) {
        super(1);
        this.owner = buyKotlin;
        this.billingManager = billingManager;
    }
}
