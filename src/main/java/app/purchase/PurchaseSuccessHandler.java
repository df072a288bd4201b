/*
 * One-argument callback for a completed purchase in BuyKotlin. It first records the purchase
 * through the activity's PurchaseLinks. It then marks the app unlocked by setting "lock" to true
 * and resetting "lastCheck" to 0 in the activity's shared preferences. Finally it shows a success
 * label in the status text and a success toast. Both shared and purchaseLinks must be set on the
 * activity beforehand.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;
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

public final class PurchaseSuccessHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final BuyKotlin activity;
    public final String productId;

    @Override
    public Object invoke(Object obj) {


        b.a.a.u.b_2 purchaseEntity = (b.a.a.u.b_2) obj;
        Intrinsics.checkNotNullParameter(purchaseEntity, "purchaseEntity");

        // This mirrors Kotlin's check for an uninitialized lateinit property. The call throws, and
        // the throw null after it only satisfies the compiler.
        SharedPreferences sharedPreferences = this.activity.shared;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shared");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();

        PurchaseLinks getlinks = this.activity.purchaseLinks;
        if (getlinks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getlinks");
            throw null;
        }
        // The purchase is recorded before any preference is written, so if recording throws, the
        // lock stays unchanged. productId must be non-null here.
        getlinks.record(purchaseEntity.f_3, purchaseEntity.b, productId.toString());

        edit.putBoolean("lock", true);
        edit.putInt("lastCheck", 0);
        // apply writes to storage asynchronously, but the in-memory values change at once.
        edit.apply();

        TextView textView = this.activity.statusText();

        textView.setText("خرید موفق");

        Context applicationContext = this.activity.getApplicationContext();
        LayoutInflater from = (LayoutInflater) applicationContext.getSystemService("layout_inflater");
        Toast newToastWithView = AppUtils.newToastWithView(applicationContext, from.inflate(R.layout.toast_custom, null));
        View view = newToastWithView.getView();
        AppUtils.showToastWithText((TextView) view.findViewById(R.id.txt_customToast), "سپاس ، خرید با موفقیت انجام شد ", newToastWithView, 0);
        return Unit.INSTANCE;
    }

    public PurchaseSuccessHandler(BuyKotlin buyKotlin, String str) {
        super(1);
        this.activity = buyKotlin;
        this.productId = str;
    }
}
