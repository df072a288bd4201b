package app.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.R;

import app.util.helpers.AppUtils;
import h.f_2;
import h.j.b.i_2;
import h.j.b.j_2;

public final class PurchaseErrorHandler extends j_2 implements h.j.a.l_2 {
    public final BuyKotlin activity;
    public final String productId;
    public final String payload;

    @Override
    public Object j(Object obj) {
        Throwable th = (Throwable) obj;
        i_2.e(th, "throwable");
        if (th instanceof b.a.a.v.e_2) {
            this.activity.retryPurchase(this.productId, this.payload, null);
        } else {
            Context applicationContext = this.activity.getApplicationContext();
            LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
            Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom_deny, null));
            View view = newToastWithView.getView();
            AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToastDeny), "خرید با مشکل مواجه شد . لطفا دوباره تلاش کنید", newToastWithView, 0);
        }
        return f_2.a;
    }

    public PurchaseErrorHandler(BuyKotlin buyKotlin, String str, String str2) {
        super(1);
        this.activity = buyKotlin;
        this.productId = str;
        this.payload = str2;
    }
}
