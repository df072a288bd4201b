/*
 * Exercises the recipe screen Cook1, its CookAdapter rows, the recipe page Cook2 and search. Cook1
 * fills its search suggestions from the Contents table on a separate thread, so open waits for
 * that adapter before any test acts. Search needs a recorded purchase;
 * PurchaseTest.buyThroughTheStore records one, after which an exact recipe title opens its page
 * and switches to its tab.
 */
package app.cooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.cooking.Cook2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recipes screen, its tabs, favourites, recipe page and search. */
@RunWith(RobolectricTestRunner.class)
public class CookingTest {

    /**
     * Polls up to 200 times, 10 ms apart, running the main looper until the loader thread has set
     * the suggestions adapter.
     */
    private static Cook1 open() throws InterruptedException {
        Cook1 cook = Robolectric.buildActivity(Cook1.class).setup().get();
        for (int i = 0; i < 200 && cook.searchField.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return cook;
    }

    /**
     * Lays out the list at 1000 by 2000 so view holders exist, then returns the one at the given
     * position.
     */
    private static RecyclerView.ViewHolder row(Cook1 cook, int position) {
        cook.recycler.measure(0, 0);
        cook.recycler.layout(0, 0, 1000, 2000);
        return cook.recycler.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the message from the custom refusal toast layout.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_customToastDeny)).getText().toString();
    }

    @Test
    public void loadsEveryRecipeIntoTheSearchSuggestionsOnItsThread() throws Exception {
        Cook1 cook = open();
        // Every row of Contents becomes one suggestion, titles and contents stay parallel lists,
        // and tab 1 is current at start.
        assertEquals(recipeCount(cook), cook.searchField.getAdapter().getCount());
        assertEquals(cook.titles.size(), cook.contents.size());
        assertEquals(1, cook.currentTab);
    }

    private static int recipeCount(Cook1 cook) {
        // Counts all recipe rows straight from the database and closes the cursor.
        Cursor c = cook.dbHelper.getReadableDatabase().rawQuery("SELECT * FROM Contents", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void aTabIsHighlightedAndListsOnlyItsCategory() throws Exception {
        Cook1 cook = open();
        // Choosing tab 5 highlights it with the selected color, leaves tab 1 at color 0, and lists
        // only recipes of type 5.
        cook.tab5.performClick();
        assertEquals(5, cook.currentTab);
        assertEquals(cook.getColor(R.color.misc_tab_selected), ((ColorDrawable) cook.tab5.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) cook.tab1.getBackground()).getColor());
        CookAdapter adapter = (CookAdapter) cook.recycler.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        for (CookContent c : adapter.contents) {
            assertEquals(5, c.type);
        }
    }

    @Test
    public void theHeartTogglesTheStoreAndSurvivesARebind() throws Exception {
        Cook1 cook = open();
        CookAdapter adapter = (CookAdapter) cook.recycler.getAdapter();
        int id = adapter.contents.get(0).id;
        ((CookAdapter.CookViewHolder) row(cook, 0)).heartIcon.performClick();
        Cursor c = adapter.repository.getContent(id);
        c.moveToFirst();
        assertEquals(1, c.getInt(6));
        assertEquals(1, adapter.contents.get(0).favorite);
        // After a rebind the row shows the stored state, so the next tap clears both back to 0.
        adapter.notifyDataSetChanged();
        ((CookAdapter.CookViewHolder) row(cook, 0)).heartIcon.performClick();
        c = adapter.repository.getContent(id);
        c.moveToFirst();
        assertEquals(0, c.getInt(6));
        assertEquals(0, adapter.contents.get(0).favorite);
    }

    @Test
    public void aRowOpensItsRecipe() throws Exception {
        Cook1 cook = open();
        CookContent first = ((CookAdapter) cook.recycler.getAdapter()).contents.get(0);
        ((CookAdapter.CookViewHolder) row(cook, 0)).layout.performClick();
        Intent intent = shadowOf(cook).getNextStartedActivity();
        assertEquals(Cook2.class.getName(), intent.getComponent().getClassName());
        Cook2 page = Robolectric.buildActivity(Cook2.class, intent).setup().get();
        assertEquals(first.title, ((TextView) page.findViewById(R.id.txt_cook2_title)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.txt_cook2_description)).getText().length() > 0);
    }

    @Test
    public void searchIsRefusedWithoutARecordedPurchase() throws Exception {
        Cook1 cook = open();
        cook.searchField.setText("کباب کوبیده");
        // The listener is called directly with null views and position 0, so the outcome rests on
        // the field's text.
        cook.searchField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Without a purchase the refusal toast shows and no screen starts.
        assertEquals("شما اشتراک فعالی ندارید", toastText());
        assertEquals(null, shadowOf(cook).getNextStartedActivity());
    }

    @Test
    public void afterAPurchaseSearchOpensTheRecipeAndItsTab() throws Exception {
        app.purchase.PurchaseTest.buyThroughTheStore();
        Cook1 cook = open();
        cook.searchField.setText("کباب کوبیده");
        cook.searchField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // With a purchase, an exact title opens its recipe, switches to its tab 15 and lists it
        // first.
        assertEquals(Cook2.class.getName(), shadowOf(cook).getNextStartedActivity().getComponent().getClassName());
        assertEquals(15, cook.currentTab);
        assertEquals("کباب کوبیده", ((CookAdapter) cook.recycler.getAdapter()).contents.get(0).title);

        // A text that is only part of a title gets the not-found toast.
        cook.searchField.setText("کباب");
        cook.searchField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("موردی یافت نشد", toastText());
    }
}
