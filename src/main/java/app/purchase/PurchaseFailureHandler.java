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

public final class PurchaseFailureHandler extends j_2 implements h.j.a.l_2 {
    public final BuyKotlin activity;

    @Override
    public Object j(Object obj) {
        i_2.e((Throwable) obj, "throwable");
        Context applicationContext = this.activity.getApplicationContext();
        LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom_deny, null));
        View view = newToastWithView.getView();
        AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToastDeny), "مشکلی در خرید از سمت بازار وجود داشته ", newToastWithView, 0);
        return f_2.a;
    }

    public PurchaseFailureHandler(BuyKotlin buyKotlin) {
        super(1);
        this.activity = buyKotlin;
    }
}
