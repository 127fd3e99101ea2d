/*
 * Shows one support conversation and lets the user send text or a picked file. onCreate wires the
 * list, the input and the file picker, then calls loadMessages, which fetches the whole
 * conversation and replaces the in-memory list. sendMessage posts a single message and, on
 * success, calls loadMessages again. A sent message therefore shows up only after that reload, as
 * the server's copy, and is never appended locally. chatId is state shared by both paths: it
 * starts from the intent extra, and each load overwrites it with the id the server returns.
 */
package com.evveza.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickRouter;
import app.ui.AppConstants;
import app.ui.ChatScreenAdapter;
import app.ui.BaseActivity;
import app.ui.ChatFileCallback;
import app.ui.ChatFileUploader;
import app.ui.SessionTokenRequest;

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

/** One support conversation on the main API: text messages and uploaded files. */
public class ChatScreen extends BaseActivity {
    // Null for a user's own support chat; the server then answers with that chat's id.
    public String chatId;
    /**
     * This is the same list instance handed to ChatScreenAdapter, so clearing or adding here
     * changes what the adapter shows once it is notified.
     */
    public final ArrayList<ChatScreenAdapter.Item> messages = new ArrayList<>();
    public ChatScreenAdapter adapter;
    public RecyclerView messageList;
    public EditText messageInput;
    public ActivityResultLauncher<String> filePicker;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_screen);
        chatId = getIntent().getStringExtra("chat_id");
        messageList = findViewById(R.id.recycler_view);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatScreenAdapter(this, messages);
        messageList.setAdapter(adapter);
        messageInput = findViewById(R.id.message);
        findViewById(R.id.back).setOnClickListener(new ClickRouter(4, this));
        // The launcher must be registered during onCreate, before the activity starts. A null uri
        // means the picker was dismissed, so nothing is uploaded.
        filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                new ChatFileUploader(this).upload(uri, new ChatFileCallback(this));
            }
        });
        findViewById(R.id.attach).setOnClickListener(v -> filePicker.launch("*/*"));
        findViewById(R.id.send).setOnClickListener(v -> {
            // Trimming means a message of only spaces is ignored. The field is cleared before the
            // request is queued, so it stays empty even if the send fails.
            String text = messageInput.getText().toString().trim();
            if (!text.isEmpty()) {
                messageInput.setText("");
                // For text messages the text goes in the url argument, which sendMessage posts as
                // "message"; file type, thumbnail and duration are sent as empty strings.
                sendMessage("text", text, "", "", "");
            }
        });
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's MediaPlayer, if there is one, and nulls the reference so a
        // released player is not used again.
        if (adapter.mediaPlayer != null) {
            adapter.mediaPlayer.release();
            adapter.mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** Loads the messages of this conversation. */
    public void loadMessages() {
        // Without a chatId the path has no id segment. For example, chatId "42" gives
        // ".../conversations/messages/42", and null gives ".../conversations/messages".
        String url = AppConstants.apiUrl + "conversations/messages" + (chatId == null ? "" : "/" + chatId);
        SessionTokenRequest request = new SessionTokenRequest(this, url, response -> {
            try {
                JSONObject json = new JSONObject(response);
                // The server's chat_id replaces the local one, so a chat opened without an id gets
                // one here, and later sends carry it.
                chatId = json.getString("chat_id");
                JSONArray list = json.getJSONArray("messages");
                // The list is cleared before refilling so that repeated loads replace the
                // conversation instead of duplicating it.
                messages.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject m = list.getJSONObject(i);
                    messages.add(new ChatScreenAdapter.Item(m.getString("type"), m.getString("message"), m.getString("url"), m.getString("file_type"), m.getBoolean("is_mine"), m.getString("time")));
                }
                adapter.notifyDataSetChanged();
                messageList.scrollToPosition(messages.size() - 1);
            } catch (JSONException e) {
                // A parse failure is only logged, and the adapter is not notified.
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show());
        // Each call builds a new Volley request queue for this one request.
        Volley.newRequestQueue(this).add(request);
    }

    /** Sends a message; for files url is the uploaded path and fileType, thumbnail and duration describe it. */
    public void sendMessage(String type, String url, String fileType, String thumbnail, String duration) {
        Map<String, String> params = new HashMap<>();
        // A null chatId is posted as an empty string rather than left out of the form.
        params.put("chat_id", orEmpty(chatId));
        params.put("type", type);
        params.put("message", url);
        params.put("file_type", orEmpty(fileType));
        params.put("thumbnail", orEmpty(thumbnail));
        params.put("duration", orEmpty(duration));
        // The session is read once, here, and captured by the getHeaders override below.
        String session = getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", "");
        // The response body is ignored; success only triggers a full reload of the conversation.
        Response.Listener<String> listener = response -> loadMessages();
        StringRequest request = new StringRequest(Request.Method.POST, AppConstants.apiUrl + "conversations/send", listener,
                error -> Toast.makeText(this, "Message not sent, check your internet connection", Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("X-Session-Token", session);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
