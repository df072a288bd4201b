/*
 * Click handler that switches the chat screen into private mode. It hides the mode buttons and the
 * chat list, shows the private chat view, then reloads the chats through refreshChats.
 */
package app.chat;

import android.view.View;

import com.example.jazireh.Chat_with_user.Show_chat;

public class ChatModeClickListener implements View.OnClickListener {
    public final Show_chat chatActivity;
    public ChatModeClickListener(Show_chat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View v) {
        chatActivity.modeButtonsView.setVisibility(View.GONE);
        chatActivity.chatListView.setVisibility(View.GONE);
        chatActivity.privateChatView.setVisibility(View.VISIBLE);
        chatActivity.refreshChats();
    }
}
