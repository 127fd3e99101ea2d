/*
 * Turns a JSON reply into a chat file message: the url and file_type read from the reply are
 * passed to the chat screen's sendMessage together with the thumbnail and duration taken from the
 * caller's values map.
 */
package app.ui;

import com.evveza.androidmatkaa.ChatScreen;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatFileCallback implements DataCallback {
    public final ChatScreen chat;

    public ChatFileCallback(ChatScreen chatScreen) {
        this.chat = chatScreen;
    }

    @Override
    public final void onReceive(String response, HashMap values) {
        try {
            JSONObject json = new JSONObject(response);
            // url and file_type are required; a reply without either, or one that is not JSON,
            // shows the error dialog.
            String url = json.getString("url");
            String fileType = json.getString("file_type");
            ChatScreen chatScreen = this.chat;
            // A missing map entry gives null for thumbnail or duration rather than an error, but a
            // value that is not a String would fail the cast.
            String thumbnail = (String) values.get("thumbnail");
            String duration = (String) values.get("duration");
            chatScreen.sendMessage("file", url, fileType, thumbnail, duration);
        } catch (JSONException e) {
            AppConstants.showErrorDialog(this.chat, new JSONObject());
        }
    }
}
