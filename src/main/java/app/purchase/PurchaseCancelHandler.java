/*
 * No-argument callback for a cancelled purchase in BuyKotlin. It shows a toast built from
 * toast_custom_deny with a purchase-cancelled message, then returns Unit, as a Kotlin Function0
 * must.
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
import kotlin.jvm.internal.Lambda;

public final class PurchaseCancelHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    public final BuyKotlin activity;

    public PurchaseCancelHandler(BuyKotlin buyKotlin) {
        super(0);
        this.activity = buyKotlin;
    }

    @Override
    public Object invoke() {
        BuyKotlin buyKotlin = this.activity;
        Context applicationContext = buyKotlin.getApplicationContext();
        LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        // The toast is built on the application context with the inflated layout as its view.
        Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom_deny, null));
        View view = newToastWithView.getView();
        // The message is written into the layout's txt_customToastDeny view before the toast is
        // shown.
        AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToastDeny), "خرید کنسل شد", newToastWithView, 0);
        return Unit.INSTANCE;
    }
}
