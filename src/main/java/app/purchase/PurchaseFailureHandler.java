/*
 * One-argument callback for a purchase failure reported from the store side. Whatever Throwable
 * arrives, it shows the deny toast with a store-side error message and returns Unit.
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

public final class PurchaseFailureHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final BuyKotlin activity;

    @Override
    public Object invoke(Object obj) {
        // The argument is only cast and checked for null, and its content does not change the
        // message. A non-Throwable argument fails the cast.
        Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
        Context applicationContext = this.activity.getApplicationContext();
        LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom_deny, null));
        View view = newToastWithView.getView();
        AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToastDeny), "مشکلی در خرید از سمت بازار وجود داشته ", newToastWithView, 0);
        return Unit.INSTANCE;
    }

    public PurchaseFailureHandler(BuyKotlin buyKotlin) {
        super(1);
        this.activity = buyKotlin;
    }
}
