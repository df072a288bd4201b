/*
 * Toggles the extra text view of a chat row. A visible view is hidden. Otherwise the view is
 * filled with the answer of the item at the holder's current adapter position and shown, so the
 * text is read again each time it opens.
 */
package app.chat;

import android.view.View;

/**
 * Shows or hides the answer under a tapped message.
 */
public class ChatItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final ChatAdapter.ChatViewHolder holder;

    public ChatItemClickListener(ChatAdapter adapter, ChatAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.chatMoreView.getVisibility() == View.VISIBLE) {
            holder.chatMoreView.setVisibility(View.GONE);
        } else {
            holder.chatMoreView.setText(adapter.items.get(holder.getAdapterPosition()).answer);
            holder.chatMoreView.setVisibility(View.VISIBLE);
        }
    }
}
