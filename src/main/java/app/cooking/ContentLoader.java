/*
 * Runnable that rebuilds Cook1's contents and titles lists from every row of the Contents table,
 * then gives the search field an adapter over the titles. Both lists are cleared first, so running
 * it again replaces the lists instead of appending to them. The adapter is attached through
 * cook.handler, so setAdapter runs on that handler's thread rather than on the loading thread.
 */
package app.cooking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;

import com.example.jazireh.cooking.Cook1;

public class ContentLoader implements Runnable {

    public final Cook1 cook;

    public ContentLoader(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void run() {
        cook.contents.clear();
        SQLiteDatabase db = cook.dbHelper.getReadableDatabase();
        String query = "SELECT*FROM Contents";
        final Cursor c = db.rawQuery(query, null);
        cook.titles.clear();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            CookContent content = new CookContent();
            content.id = c.getInt(0);
            content.type = c.getInt(1);
            content.title = c.getString(2);
            String titleJust = c.getString(2);
            cook.titles.add(titleJust);

            content.description = c.getString(3);
            c.getString(4);
            c.getString(5);
            // Columns are read by position (0 id, 1 type, 2 title, 3 description, 6 favorite), so
            // a table that reorders its columns breaks this mapping.
            content.favorite = c.getInt(6);
            cook.contents.add(content);
            c.moveToNext();
        }
        c.close();
        //create adapter
        final ArrayAdapter<String> adapter = new ArrayAdapter<>
                (cook, android.R.layout.simple_list_item_1, cook.titles);

        cook.handler.post(new Runnable() {
            @Override
            public void run() {
                cook.searchField.setAdapter(adapter);
            }
        });
    }
}
