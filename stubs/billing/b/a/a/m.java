package b.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import b.a.a.u.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the entry object of the app-store billing library (not served; see README).
 * It sells nothing: a purchase flow ends as cancelled and the purchased list is empty, unless a
 * test has called {@link #record}, or {@link #failNext} to make the next purchase fail. Dynamic
 * prices are not supported.
 */
public class m {
    static final List<b_2> purchases = new ArrayList<>();
    static Throwable failure;
    static boolean failureToBegin;

    public final j_2 i = new j_2();

    public m(Context context) {
    }

    /** For tests only: the store now holds this purchase. */
    public static void record(b_2 purchase) {
        purchases.add(purchase);
    }

    /** For tests only: the next purchase fails with this error, in its flow or (toBegin) at its start. */
    public static void failNext(Throwable error, boolean toBegin) {
        failure = error;
        failureToBegin = toBegin;
    }

    public void getPurchasedProducts(Function1<List<b_2>, Unit> querySucceed) {
        querySucceed.invoke(new ArrayList<>(purchases));
    }

    public void purchaseProduct(String productId, String payload, String dynamicPriceToken,
                                Function0<Unit> canceled, Function1<b_2, Unit> succeed,
                                Function1<Throwable, Unit> failed, Function1<Throwable, Unit> failedToBeginFlow) {
        if (failure != null) {
            Throwable error = failure;
            failure = null;
            (failureToBegin ? failedToBeginFlow : failed).invoke(error);
            return;
        }
        if (dynamicPriceToken != null) {
            failedToBeginFlow.invoke(new b.a.a.v.e_2());
            return;
        }
        for (b_2 p : purchases) {
            if (p.g.equals(productId) && p.e == b.a.a.u.c.PURCHASED) {
                succeed.invoke(p);
                return;
            }
        }
        canceled.invoke();
    }
}
