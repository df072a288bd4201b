/*
 * Exercises the BuyKotlin purchase screen and checks the lock, product id and token it writes to
 * its preferences. Entries passed to b.a.a.m.record, and failures passed to failNext, before a
 * screen is built or a button is clicked decide what that screen then sees. One test instead runs
 * the shared local server with its sale settings switched on, to check that the main screen's
 * startup check leads to the purchase screen. The @After hook issues the consume call for both
 * fixed tokens, and buyThroughTheStore does the same for its own token in a finally block.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.model.ListItem;
import b.a.a.u.b_2;
import b.a.a.u.c;
import standin.StandInServer;

/** The purchase screen against the billing stand-in, and the lock it sets. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Runs after every test, for both tokens, including tests that recorded neither of them.
     */
    @After
    public void consumeTestPurchases() {
        for (String token : new String[]{"t-bought", "t-refunded"}) {
            new b.a.a.m(null).i.b("consume", new b.a.a.c(token, ConsumeCallback.INSTANCE));
        }
    }

    /**
     * A purchase as the app makes it: the store stand-in records one, the purchase screen reads it
     * and sets the lock; the store's entry is consumed afterwards so that no other test sees it.
     */
    public static void buyThroughTheStore() {
        // The entry is recorded before BuyKotlin is built, because the screen reads the recorded
        // entries during setup.
        b.a.a.m.record(new b_2(1L, "t-helper", "one_month", c.PURCHASED));
        // The finally block makes the consume call run even when setup throws.
        try {
            Robolectric.buildActivity(BuyKotlin.class).setup();
        } finally {
            new b.a.a.m(null).i.b("consume", new b.a.a.c("t-helper", ConsumeCallback.INSTANCE));
        }
    }

    /**
     * Reads the text of the latest custom toast through a view id: the success and deny layouts
     * use different ids.
     */
    private static String toastText(int id) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }

    /**
     * The list is returned right after the call, so it holds only what the callback added before
     * getPurchasedProducts returned. The Kotlin lambda must return Unit.
     */
    private static List<b_2> stillListed(b.a.a.m payment) {
        List<b_2> out = new ArrayList<>();
        payment.getPurchasedProducts(list -> {
            out.addAll(list);
            return kotlin.Unit.INSTANCE;
        });
        return out;
    }

    @Test
    public void theSaleOfferOfTheUpdateCheckOpensThePurchaseScreen() throws Exception {
        StandInServer server = StandInServer.startShared();
        Context context = RuntimeEnvironment.getApplication();
        // The server is shared, so the original sale and imageClick values are saved here and put
        // back in the finally block.
        String sale = server.config.getProperty("generalSale"), click = server.config.getProperty("imageClick");
        server.config.setProperty("generalSale", "yes");
        server.config.setProperty("imageClick", "bale");
        try {
            ListItem user = new ListItem();
            user.name = "09121234567";
            new DatabaseHelper(context).insertUser(user);
            // Maps token t1 to the inserted user on the server and stores the same token, together
            // with the server's tokenp, in the token preferences.
            server.tokens.put("t1", user.name);
            context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "t1")
                    .putString("tokenp", server.config.getProperty("tokenp")).apply();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Polls up to 400 times at 25 ms each, about ten seconds, because the answer arrives
            // asynchronously. Idling after each sleep lets its result reach the views.
            for (int i = 0; i < 400 && main.saleFrame.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Drops the intents the main screen started during startup, so the next intent read
            // belongs to the sale image click.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // drop what the main screen started by itself
            }
            main.saleImage.performClick();
            assertEquals(BuyKotlin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.config.setProperty("generalSale", sale);
            server.config.setProperty("imageClick", click);
        }
    }

    @Test
    public void withNothingBoughtTheScreenStaysLockedAndABuyIsCancelled() {
        BuyKotlin buy = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        assertEquals("", buy.statusText().getText().toString());
        assertFalse(buy.shared.getBoolean("lock", false));
        buy.findViewById(R.id.btn_buy_one).performClick();
        assertEquals("خرید کنسل شد", toastText(R.id.txt_customToastDeny));
        assertFalse(buy.shared.getBoolean("lock", false));
    }

    @Test
    public void openingRecordsPurchasedEntriesAndConsumesRefundedOnes() {
        b.a.a.m.record(new b_2(2000L, "t-refunded", "one_month", c.REFUNDED));
        BuyKotlin buy = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        SharedPreferences prefs = buy.getSharedPreferences("buyInfo", 0);
        assertFalse(prefs.getBoolean("lock", false));
        assertTrue(stillListed(buy.payment).isEmpty());

        // The refunded entry is recorded again because the first build removed it.
        b.a.a.m.record(new b_2(1000L, "t-bought", "three_months", c.PURCHASED));
        b.a.a.m.record(new b_2(2000L, "t-refunded", "one_month", c.REFUNDED));
        buy = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        assertTrue(prefs.getBoolean("lock", false));
        assertEquals("three_months", prefs.getString("productId", ""));
        assertEquals("t-bought", prefs.getString("purchaseToken", ""));
        List<b_2> left = stillListed(buy.payment);
        assertEquals(1, left.size());
        assertEquals("t-bought", left.get(0).b);
    }

    @Test
    public void aRecordedPurchaseSucceedsAndUnlocks() {
        BuyKotlin buy = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        b.a.a.m.record(new b_2(1000L, "t-bought", "twelve_months", c.PURCHASED));
        buy.findViewById(R.id.btn_buy_four).performClick();
        assertEquals("خرید موفق", buy.statusText().getText().toString());
        assertEquals("سپاس ، خرید با موفقیت انجام شد ", toastText(R.id.txt_customToast));
        assertTrue(buy.shared.getBoolean("lock", false));
        assertEquals(0, buy.shared.getInt("lastCheck", -1));
        assertEquals("twelve_months", buy.shared.getString("productId", ""));
    }

    @Test
    public void aFailureShowsItsMessageAndAnUnsupportedDynamicPriceIsRetriedWithout() {
        BuyKotlin buy = Robolectric.buildActivity(BuyKotlin.class).setup().get();
        // The flag passed to failNext decides which message appears: false gives the store
        // message, true gives the try-again message and leaves the status empty.
        b.a.a.m.failNext(new RuntimeException("store"), false);
        buy.findViewById(R.id.btn_buy_two).performClick();
        assertEquals("مشکلی در خرید از سمت بازار وجود داشته ", toastText(R.id.txt_customToastDeny));
        b.a.a.m.failNext(new RuntimeException("flow"), true);
        buy.findViewById(R.id.btn_buy_two).performClick();
        assertEquals("خرید با مشکل مواجه شد . لطفا دوباره تلاش کنید", toastText(R.id.txt_customToastDeny));
        assertEquals("", buy.statusText().getText().toString());
        // Calling retryPurchase directly with nothing recorded must end cancelled, with the lock
        // still off.
        buy.retryPurchase(buy.productIdTwo, "", "dynamic-price");
        assertEquals("خرید کنسل شد", toastText(R.id.txt_customToastDeny));
        assertFalse(buy.shared.getBoolean("lock", false));
    }
}
