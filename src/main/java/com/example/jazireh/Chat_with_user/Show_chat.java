/*
 * refreshChats posts the saved token to the chat address and parses the reply's "chats" array into
 * ChatMessage objects. Every message goes into the first list, and those with privacy 1 also go
 * into the second; each list then gets a new ChatAdapter. The number of parsed messages is stored
 * as number_smsRead. The mode button's ChatModeClickListener receives this activity, and
 * refreshChats is public so a reload can be triggered again.
 */
package com.example.jazireh.Chat_with_user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.ChatAdapter;
import app.chat.ChatModeClickListener;
import app.model.ChatMessage;

/**
 * Messages with the app's team, loaded from the server: all of them with the private ones
 * marked, or after the mode button the private ones. The messages it lists are marked read.
 */
public class Show_chat extends AppCompatActivity {
    public View modeButtonsView;
    public RecyclerView chatListView;
    public RecyclerView privateChatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_chat);
        modeButtonsView = findViewById(R.id.ln_show_chat_mode);
        chatListView = findViewById(R.id.rv_show_chat);
        privateChatView = findViewById(R.id.rv_show_chat_private);
        // Each RecyclerView gets its own LinearLayoutManager, since a layout manager can be
        // attached to only one list.
        chatListView.setLayoutManager(new LinearLayoutManager(this));
        privateChatView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_show_chat_private).setOnClickListener(new ChatModeClickListener(this));
        refreshChats();
    }

    /** Reloads the messages from the server into both lists. */
    public void refreshChats() {
        // With no saved token an empty string is sent; the request still goes out.
        final String token = getSharedPreferences("token", MODE_PRIVATE).getString("token", "");
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, getString(R.string.misc_chat_url),
                response -> {
                    List<ChatMessage> all = new ArrayList<>();
                    List<ChatMessage> own = new ArrayList<>();
                    try {
                        JSONArray chats = new JSONObject(response).getJSONArray("chats");
                        for (int i = 0; i < chats.length(); i++) {
                            ChatMessage m = new ChatMessage();
                            m.title = chats.getJSONObject(i).getString("title");
                            // A missing answer becomes an empty string and a missing privacy
                            // becomes 0 (shown in the full list only), while a missing title
                            // throws and ends the loop.
                            m.answer = chats.getJSONObject(i).optString("answer");
                            m.privacy = chats.getJSONObject(i).optInt("privacy");
                            all.add(m);
                            if (m.privacy == 1) {
                                own.add(m);
                            }
                        }
                    } catch (JSONException e) {
                        // After a parse error the messages read so far are kept; the adapters and
                        // the count below still use them.
                        e.printStackTrace();
                    }
                    chatListView.setAdapter(new ChatAdapter(this, all));
                    privateChatView.setAdapter(new ChatAdapter(this, own));
                    // Counts all messages, private ones included. Example: a reply with 7 chats
                    // stores 7; a reply that fails to parse at once stores 0.
                    getSharedPreferences("number_sms", MODE_PRIVATE).edit().putInt("number_smsRead", all.size()).apply();
                }, error -> { }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form parameters in the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                return params;
            }
        });
    }
}
