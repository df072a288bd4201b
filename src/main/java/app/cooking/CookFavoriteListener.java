/*
 * Toggles a recipe's favorite flag when its heart is tapped. It reads the current flag from the
 * database rather than from the item in memory, writes the flipped value back, swaps the heart
 * drawable and copies the new value into the adapter's list so later binds agree.
 */
package app.cooking;

import android.database.Cursor;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

public class CookFavoriteListener implements View.OnClickListener {

    public final CookAdapter adapter;

    public final int position;

    public final CookAdapter.CookViewHolder holder;

    public CookFavoriteListener(CookAdapter adapter, int position, CookAdapter.CookViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Cursor result = adapter.repository.getContent( adapter.contents.get(position).id);
        result.moveToFirst();
        // If several rows come back, the last one wins. If none come back, favoriteState keeps its
        // earlier value, and a stored value other than 0 or 1 matches neither branch, so nothing
        // changes.
        while (!result.isAfterLast()) {
            adapter.favoriteState = result.getInt(6);
            result.moveToNext();
        }
        result.close();
        if (adapter.favoriteState == 0) {
            Glide.with(adapter.context).load(R.drawable.ic_heart_2_orange).into(  holder.heartIcon);
            adapter.repository.setFavorite(adapter.contents.get(position).id, 1);
            adapter.contents.get(position).favorite = 1;
        } else if (adapter.favoriteState == 1) {
            Glide.with(adapter.context).load(R.drawable.ic_heart_orange).into(  holder.heartIcon);
            adapter.repository.setFavorite(adapter.contents.get(position).id, 0);
            adapter.contents.get(position).favorite = 0;
        }
    }
}
