/*
 * One-argument callback for a purchase error in BuyKotlin. When the Throwable is a b.a.a.v.e_2,
 * the purchase is retried with the same productId and payload. Any other error shows a deny toast
 * asking the user to try again. It returns Unit in both cases.
 */
package app.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.R;

import app.util.helpers.AppUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final BuyKotlin activity;
    public final String productId;
    public final String payload;

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // A null argument throws here, before either branch runs, matching Kotlin's non-null
        // parameter check.
        Intrinsics.checkNotNullParameter(th, "throwable");
        if (th instanceof b.a.a.v.e_2) {
            this.activity.retryPurchase(this.productId, this.payload, null);
        } else {
            Context applicationContext = this.activity.getApplicationContext();
            LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
            Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom_deny, null));
            View view = newToastWithView.getView();
            AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToastDeny), "خرید با مشکل مواجه شد . لطفا دوباره تلاش کنید", newToastWithView, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * productId and payload are kept only so that a retry can repeat the original request.
     */
    public PurchaseErrorHandler(BuyKotlin buyKotlin, String str, String str2) {
        super(1);
        this.activity = buyKotlin;
        this.productId = str;
        this.payload = str2;
    }
}
