/*
 * RecyclerView adapter that shows each CookContent as a row with its title and a heart icon set
 * from its favorite flag. Row taps go to CookItemOpenListener and heart taps go to
 * CookFavoriteListener. Both listeners get this adapter and the row position, and they read
 * contents, context and repository straight from its public fields. The list is held by reference,
 * so changes the listeners make to its items show on the next bind.
 */
package app.cooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ContentsDatabase;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import java.util.List;

public class CookAdapter extends RecyclerView.Adapter {

    public Context context;

    public ContentsDatabase repository;

    /**
     * Scratch value that CookFavoriteListener fills with the favorite column it reads back, then
     * checks to choose the new state.
     */
    public int favoriteState;

    public List<CookContent> contents;
    public class CookViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public ImageView heartIcon;
        public LinearLayout layout;
        public CookViewHolder(View view) {
            super(view);
            title       = view.findViewById(R.id.txt_cook);
            heartIcon   = view.findViewById(R.id.img_cook_heart);
            ImageView deleteIcon = view.findViewById(R.id.img_cook_delete);
            layout      = view.findViewById(R.id.ln_rc_cook);
        }
    }

    public CookAdapter(Context context,List<CookContent> contents) {
        this.contents=contents;
        this.context=context;
        repository =new  ContentsDatabase(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycle_cook, parent, false);
        return new CookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((CookViewHolder ) holder).title.setText(contents.get(position).title);
        ((CookViewHolder ) holder).layout.setOnClickListener(new CookItemOpenListener(this,position));

        int favorite = contents.get(position).favorite;
        // A favorite of 0 loads ic_heart_orange. Any other value, not only 1, loads
        // ic_heart_2_orange.
        if (Integer.valueOf(favorite)== 0) {
            Glide.with(context).load(R.drawable.ic_heart_orange).into(  ((CookViewHolder ) holder).heartIcon);
        } else {
            Glide.with(context).load(R.drawable.ic_heart_2_orange).into(  ((CookViewHolder ) holder).heartIcon);
        }

        ((CookViewHolder ) holder).heartIcon.setOnClickListener(new CookFavoriteListener(this,position, ((CookViewHolder) holder)));

    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

}
