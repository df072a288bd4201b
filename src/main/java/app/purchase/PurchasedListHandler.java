package app.purchase;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.jazireh.Buy.BuyKotlin;

import app.calendar.DateConverter;
import h.f_2;
import h.j.b.i_2;
import h.j.b.j_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class PurchasedListHandler extends j_2 implements h.j.a.l_2 {
    public final BuyKotlin owner;
    public final b.a.a.m billingManager;

    @Override
    public Object j(Object obj) {
        List<b.a.a.u.b_2> list = (List) obj;
        i_2.e(list, "purchasedProducts");
        if (list.size() > 0) {
            Iterator<b.a.a.u.b_2> it = list.iterator();

            while (it.hasNext()) {
                b.a.a.u.b_2 next = it.next();
                if (next.e == b.a.a.u.c.PURCHASED) {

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
                    if (i_2.a(productId, owner.productIdOne)) {
                    } else if (i_2.a(productId, owner.productIdTwo)) {
                    } else if (i_2.a(productId, owner.productIdThree)) {
                    } else if (i_2.a(productId, owner.productIdFour)) {
                    }

                    PurchaseLinks getlinks = owner.purchaseLinks;
                    if (getlinks == null) {
                        i_2.j("getlinks");
                        throw null;
                    }
                    getlinks.record(next.f_3, next.b, next.g);


                } else if (next.e == b.a.a.u.c.REFUNDED) {
                    b.a.a.m billingManager = this.billingManager;

                    String str = next.b;
                    ConsumeCallback consumeCallback = ConsumeCallback.INSTANCE;

                    billingManager.getClass();
                    i_2.e(str, "purchaseToken");
                    i_2.e(consumeCallback, "callback");
                    b.a.a.j_2 billingClient = billingManager.i;

                    billingClient.getClass();
                    i_2.e(str, "purchaseToken");
                    i_2.e(consumeCallback, "callback");
                    billingClient.b("consume", new b.a.a.c(str, consumeCallback));
                }
            }

            SharedPreferences sharedPreferences = this.owner.shared;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("lock", true);
                edit.apply();
            } else {
                i_2.j("shared");
                throw null;
            }
        } else {
            BuyKotlin buyKotlin = this.owner;
            TextView tvStatus = buyKotlin.statusText();

            tvStatus.setText("");
        }

        return f_2.a;
    }

    public PurchasedListHandler(BuyKotlin buyKotlin, b.a.a.m billingManager) {
        super(1);
        this.owner = buyKotlin;
        this.billingManager = billingManager;
    }
}
