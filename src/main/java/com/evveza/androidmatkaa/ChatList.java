/*
 * Admin screen listing support conversations. loadChats GETs the conversation list and refills
 * chatItems in place for ConversationAdapter. sendMessage POSTs one message to all users. Both go
 * through send(), which adds the stored session token as a header. The menu, back, send-to-all and
 * new-chat buttons are wired to listener classes that receive this screen.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks2.ResponseHandler;
import app.clicks.ClickDispatcher;
import app.clicks.ClickDispatcher2;
import app.ui.AppConstants;
import app.ui.BaseActivity;
import app.ui.ChatListClickListener;
import app.ui.ChatListRefreshListener;
import app.ui.ChatMessageListener;
import app.ui.ConversationAdapter;
import app.ui.MenuItem;
import app.ui.ProgressDialogHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.janta555.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Admin list of support conversations, with a "send to all" message. */
public class ChatList extends BaseActivity {
    /**
     * The same list object is given to the adapter and refilled in place, never replaced.
     */
    public final ArrayList<MenuItem> chatItems = new ArrayList<>();
    public ConversationAdapter chatAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressDialogHelper progressDialog;
    public boolean menuShown;
    public View menuView;
    public View menuOverlay;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_list);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ConversationAdapter(this, chatItems);
        list.setAdapter(chatAdapter);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new ChatListRefreshListener(this));
        menuView = findViewById(R.id.menu_view);
        menuOverlay = findViewById(R.id.menu_overlay);
        findViewById(R.id.back).setOnClickListener(new ChatListClickListener(this, 0));
        findViewById(R.id.menu).setOnClickListener(new ClickDispatcher(4, this));
        // The menu button and the overlay use the same dispatcher code.
        menuOverlay.setOnClickListener(new ClickDispatcher(4, this));
        findViewById(R.id.send_all).setOnClickListener(new ChatListClickListener(this, 1));
        findViewById(R.id.new_chat).setOnClickListener(new ClickDispatcher2(3, this));
        loadChats();
    }

    /** Loads the conversation list. */
    public void loadChats() {
        // The swipe spinner stops at once, and the progress dialog shows the load instead.
        swipeRefreshLayout.setRefreshing(false);
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        // Captured locally so this call's reply dismisses its own dialog even if another call has
        // replaced the field.
        ProgressDialogHelper dialog = progressDialog;
        send(Request.Method.GET, "conversations", new HashMap<>(), response -> {
            dialog.dismiss();
            try {
                JSONArray conversations = new JSONObject(response).getJSONArray("conversations");
                // Cleared only after the array parses, so a reply without "conversations" keeps
                // the old rows.
                chatItems.clear();
                for (int i = 0; i < conversations.length(); i++) {
                    JSONObject c = conversations.getJSONObject(i);
                    String unread = c.getString("unread");
                    // An unread count of "0" marks the row as read; any other string, for example
                    // "3", marks it unread.
                    chatItems.add(new MenuItem(c.getString("chat_id"), c.getString("name"), c.getString("last_message"), unread, !unread.equals("0"), c.getString("time")));
                }
                chatAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, new ResponseHandler(this, 0, dialog));
    }

    /** Sends one message to every user. */
    public void sendMessage(String message) {
        progressDialog = new ProgressDialogHelper(this);
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("message", message);
        // One object is used as both the success and the error listener.
        ChatMessageListener listener = new ChatMessageListener(this, progressDialog);
        send(Request.Method.POST, "conversations/send-to-all", params, listener, listener);
    }

    private void send(int method, String path, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The token is read when each request is built, and is empty if no "session" is stored.
        String session = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", "");
        StringRequest request = new StringRequest(method, AppConstants.apiUrl + path, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Session-Token", session);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as the form body for POST. loadChats passes an empty map.
                return params;
            }
        };
        // Each call creates a new request queue.
        Volley.newRequestQueue(this).add(request);
    }
}
