/*
 * Handles the server's reply to a ChatStart chat lookup. It closes the progress dialog held as the
 * payload, reads chat_id from the JSON reply and starts ChatScreen with that id as the "chat_id"
 * extra. A reply that is not JSON, or has no chat_id, leaves the user on ChatStart with a short
 * toast.
 */
package r1;

import android.content.Intent;
import android.widget.Toast;

import app.ui.ProgressDialogHelper;

import com.android.volley.Response;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.ChatStart;

import org.json.JSONException;
import org.json.JSONObject;

/** Volley reply holder; kind 8 = ChatStart findChat reply, which opens that conversation. */
public final class ChatStartResponseListener implements Response.Listener<String> {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ChatStartResponseListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onResponse(String response) {
        // The owner must be a ChatStart and the payload a ProgressDialogHelper. The dialog is
        // closed before parsing, so it also closes when the reply cannot be read.
        ChatStart chatStart = (ChatStart) owner;
        ((ProgressDialogHelper) payload).dismiss();
        try {
            JSONObject json = new JSONObject(response);
            chatStart.startActivity(new Intent(chatStart, ChatScreen.class).putExtra("chat_id", json.getString("chat_id")));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(chatStart, "Unable to open the chat", Toast.LENGTH_SHORT).show();
        }
    }
}
