/*
 * Covers ChatAdapter rows, the Show_chat screen with its full and private lists, and the unread
 * badges on the main screen's navigation menu. Show_chat loads its messages asynchronously from
 * the server started by StandInServer.startShared, so tests poll until an adapter is set. The
 * badge test stores message counts in preferences with no network, opens the chat and support
 * screens to mark their messages read, and resumes the main screen so it recounts.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Poshtibani.Poshtibani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.model.ChatMessage;
import app.model.ListItem;
import standin.StandInServer;

/** The chat screen, its rows and mode, support, and the read counters. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Builds a message with the given title and answer; privacy 1 marks it private.
     */
    private static ChatMessage message(String title, String answer, int privacy) {
        ChatMessage m = new ChatMessage();
        m.title = title;
        m.answer = answer;
        m.privacy = privacy;
        return m;
    }

    @Test
    public void aRecycledRowIsMarkedPrivateOnlyForAPrivateMessageAndATapShowsTheAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        List<ChatMessage> items = new ArrayList<>();
        items.add(message("private question", "private answer", 1));
        items.add(message("open question", "open answer", 0));
        ChatAdapter adapter = new ChatAdapter(context, items);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Measuring and laying out the list at 1000 by 2000 creates the view holders, so they can
        // be looked up by position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ChatAdapter.ChatViewHolder holder = (ChatAdapter.ChatViewHolder) list.findViewHolderForAdapterPosition(0);
        // Row 0 is private, so its marker shows; tapping the row reveals the answer, and a second
        // tap hides it.
        assertEquals(View.VISIBLE, holder.privateView.getVisibility());
        holder.container.performClick();
        assertEquals(View.VISIBLE, holder.chatMoreView.getVisibility());
        assertEquals("private answer", holder.chatMoreView.getText().toString());
        holder.container.performClick();
        assertEquals(View.GONE, holder.chatMoreView.getVisibility());
        // Rebinding the same holder to the open message checks that a recycled row drops the
        // private marker and background and takes the new title.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.privateView.getVisibility());
        assertEquals(null, holder.container.getBackground());
        assertEquals("open question", holder.titleView.getText().toString());
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), running the main looper each time
     * so the asynchronous load can post its adapter.
     */
    private static void waitForList(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheServersMessagesWithThePrivateOnesMarked() throws Exception {
        StandInServer.startShared();
        Show_chat chat = Robolectric.buildActivity(Show_chat.class).setup().get();
        waitForList(chat.chatListView);
        ChatAdapter all = (ChatAdapter) chat.chatListView.getAdapter();
        // The server returns three messages, the second of them private, and the private list
        // holds only that one.
        assertEquals(3, all.getItemCount());
        assertEquals(1, all.items.get(1).privacy);
        assertEquals(1, chat.privateChatView.getAdapter().getItemCount());
    }

    @Test
    public void theModeButtonShowsThePrivateViewAndReloadsIt() throws Exception {
        StandInServer.startShared();
        Show_chat chat = Robolectric.buildActivity(Show_chat.class).setup().get();
        waitForList(chat.privateChatView);
        // Clearing the adapter first makes the later wait prove that the mode button loads the
        // private list again.
        chat.privateChatView.setAdapter(null);
        // The private mode button hides the mode buttons and the full list and shows the private
        // list.
        chat.findViewById(R.id.btn_show_chat_private).performClick();
        assertEquals(View.GONE, chat.modeButtonsView.getVisibility());
        assertEquals(View.GONE, chat.chatListView.getVisibility());
        assertEquals(View.VISIBLE, chat.privateChatView.getVisibility());
        waitForList(chat.privateChatView);
        assertEquals(1, chat.privateChatView.getAdapter().getItemCount());
    }

    @Test
    public void openingTheScreensMarksTheirMessagesReadSoTheMainBadgesFollow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the main screen takes its counts from the stored preferences.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListItem user = new ListItem();
        user.isCurrent = 1;
        new DatabaseHelper(context).insertUser(user);
        // Two chat and two support messages are counted, and "tell" is the phone number the
        // support screen shows.
        context.getSharedPreferences("number_sms", Context.MODE_PRIVATE).edit().putInt("number_sms", 2).putInt("number_poshtibani", 2).apply();
        context.getSharedPreferences("update", Context.MODE_PRIVATE).edit().putString("tell", "02100000000").apply();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each badge shows its unread count as the text of the menu item's action view.
        assertEquals("2", badge(main.get(), R.id.nav_shoe_chat));
        assertEquals("2", badge(main.get(), R.id.nav_callUs));
        StandInServer.startShared();
        waitForList(Robolectric.buildActivity(Show_chat.class).setup().get().chatListView);
        // the next update check counts the server's 3 messages, all of which the screen listed
        context.getSharedPreferences("number_sms", Context.MODE_PRIVATE).edit().putInt("number_sms", 3).apply();
        // Resuming recounts: the chat screen listed all three messages and so marked them read,
        // leaving the chat badge empty, while the badge layout stays up for the unread support
        // messages.
        main.pause().resume();
        assertEquals("", badge(main.get(), R.id.nav_shoe_chat));
        assertEquals(View.VISIBLE, main.get().chatBadgeLayout.getVisibility());
        // Opening support shows the stored phone number and marks support messages read, so after
        // the next resume both badges are empty and the badge layout is gone.
        Poshtibani support = Robolectric.buildActivity(Poshtibani.class).setup().get();
        assertEquals("02100000000", ((TextView) support.findViewById(R.id.txt_poshtibani_tell)).getText().toString());
        main.pause().resume();
        assertEquals("", badge(main.get(), R.id.nav_callUs));
        assertEquals(View.GONE, main.get().chatBadgeLayout.getVisibility());
    }

    /**
     * Reads the text of the action view attached to the given navigation menu item.
     */
    private static String badge(MainActivity main, int item) {
        return ((TextView) main.navigationView.getMenu().findItem(item).getActionView()).getText().toString();
    }
}
