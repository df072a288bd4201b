/*
 * Handles a pick from the search suggestions. It queries Contents for rows whose title equals the
 * text now in the search field, not the clicked item's position or id, and builds CookContent
 * items from them. Users without a subscription get a toast built from toast_custom_deny. With a
 * subscription, the first match opens in Cook2 and its type picks the tab Cook1 shows and
 * highlights. An empty result shows a different message in the same toast layout.
 */
package app.cooking;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.cooking.Cook2;

import java.util.ArrayList;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {

    public final Cook1 cook;

    public SearchResultClickListener(Cook1 cook) {
        this.cook = cook;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String title = cook.searchField.getText().toString();
        SQLiteDatabase db = cook.dbHelper.getReadableDatabase();
        String qu = " SELECT*FROM Contents WHERE title =? ";
        // The title is bound as a query parameter, so quotes in the typed text become part of the
        // matched value and not part of the SQL.
        Cursor cursor = db.rawQuery(qu, new String[]{title});
        final ArrayList<CookContent> contents = new ArrayList<>();
        // The column positions match ContentLoader: 0 id, 1 type, 2 title, 3 description, 6
        // favorite.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CookContent content = new CookContent();
            content.id = cursor.getInt(0);
            content.type = cursor.getInt(1);
            content.title = cursor.getString(2);
            content.description = cursor.getString(3);
            cursor.getString(4);
            content.favorite = cursor.getInt(6);
            contents.add(content);
            cursor.moveToNext();
        }
        cursor.close();

        if (cook.hasSubscription == true) {
            // Only the first match is used. If two rows share a title, the second one is never
            // opened.
            if (contents.size() > 0) {
                Intent intent = new Intent(cook, Cook2.class);
                intent.putExtra("idContent", contents.get(0).id);
                cook.startActivity(intent);
                // Cook1 switches to the match's type tab while Cook2 is being started on top of
                // it.
                cook.setCurrentTab(contents.get(0).type);

                // The type is compared as text after an empty string is prefixed. Type 7 becomes
                // "7", reaches case "7" and highlights tab7. A type outside 1 to 20, such as 0,
                // falls to default and passes null to highlightTab.
                switch ("" + contents.get(0).type) {
                    case "1":
                        Cook1.highlightTab(cook,cook.tab1);
                        break;
                    case "2":
                        Cook1.highlightTab(cook,cook.tab2);
                        break;
                    case "3":
                        Cook1.highlightTab(cook,cook.tab3);
                        break;
                    case "4":
                        Cook1.highlightTab(cook,cook.tab4);
                        break;
                    case "5":
                        Cook1.highlightTab(cook,cook.tab5);
                        break;
                    case "6":
                        Cook1.highlightTab(cook,cook.tab6);
                        break;
                    case "7":
                        Cook1.highlightTab(cook,cook.tab7);
                        break;
                    case "8":
                        Cook1.highlightTab(cook,cook.tab8);
                        break;
                    case "9":
                        Cook1.highlightTab(cook,cook.tab9);
                        break;
                    case "10":
                        Cook1.highlightTab(cook,cook.tab10);
                        break;
                    case "11":
                        Cook1.highlightTab(cook,cook.tab11);
                        break;
                    case "12":
                        Cook1.highlightTab(cook,cook.tab12);
                        break;
                    case "13":
                        Cook1.highlightTab(cook,cook.tab13);
                        break;
                    case "14":
                        Cook1.highlightTab(cook,cook.tab14);
                        break;
                    case "15":
                        Cook1.highlightTab(cook,cook.tab15);
                        break;
                    case "16":
                        Cook1.highlightTab(cook,cook.tab16);
                        break;
                    case "17":
                        Cook1.highlightTab(cook,cook.tab17);
                        break;
                    case "18":
                        Cook1.highlightTab(cook,cook.tab18);
                        break;
                    case "19":
                        Cook1.highlightTab(cook,cook.tab19);
                        break;
                    case "20":
                        Cook1.highlightTab(cook,cook.tab20);
                        break;
                    default:
                        Cook1.highlightTab(cook,null);
                        break;

                }
                contents.clear();
            } else {
                // The custom deny layout is set as the toast's view before its text view is looked
                // up through toast.getView(), so the lookup finds the inflated layout.
                LayoutInflater inflater = (LayoutInflater) cook.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(cook);
                toast.setView(layout);
                TextView myMsg = toast.getView().findViewById(R.id.txt_customToastDeny);
                myMsg.setText("موردی یافت نشد");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            // The query above has already run by this point, so without a subscription its rows
            // are discarded and only this message is shown.
            LayoutInflater inflater = (LayoutInflater) cook.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(cook);
            toast.setView(layout);
            TextView myMsg = (TextView) toast.getView().findViewById(R.id.txt_customToastDeny);
            myMsg.setText("شما اشتراک فعالی ندارید");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }

    }

}
