/*
 * Shows ChatMessage titles in a RecyclerView, one recy_show_chat row per message.
 * onCreateViewHolder inflates a row, and ChatViewHolder looks up its views once. onBindViewHolder
 * then fills those views from the message at that position and passes clicks to
 * ChatItemClickListener along with this adapter and the holder. The list is held, not copied, so a
 * caller's changes appear after a notify call.
 */
package app.chat;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.model.ChatMessage;
import app.util.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ChatMessage> items = new ArrayList<>();

    /**
     * The log reads the list size, so a null list throws here.
     */
    public ChatAdapter(Context context, List<ChatMessage> items) {
        this.context = context;
        this.items = items;

        Log.i("appdev", AppUtils.newBuilderWith("Adapter_Chat: ").append(items.size()).toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder vh = (ChatViewHolder) holder;

        // Rows are reused, so both branches must set the background and the private label. Privacy
        // 1 gets a green background and a visible label, and any other value clears both. The
        // extra-text view is hidden on every bind.
        if (items.get(position).privacy == 1) {
            vh.container.setBackground(ContextCompat.getDrawable(context, R.color.light_green_300));
            vh.privateView.setVisibility(View.VISIBLE);
        } else {
            vh.container.setBackground(null);
            vh.privateView.setVisibility(View.GONE);
        }
        vh.chatMoreView.setVisibility(View.GONE);

        vh.titleView.setText(items.get(position).title);
        // A new listener is attached on every bind and replaces the previous one on a reused row.
        vh.container.setOnClickListener(new ChatItemClickListener(this,  vh));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_show_chat, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView titleView;
        public TextView chatMoreView;
        public TextView privateView;

        public ChatViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.ln_recy_show_chat);
            titleView = itemView.findViewById(R.id.txt_recy_show_title);
            chatMoreView = itemView.findViewById(R.id.txt_recy_show_chat_more);
            privateView = itemView.findViewById(R.id.txt_recy_show_chat_private);
        }
    }
}
