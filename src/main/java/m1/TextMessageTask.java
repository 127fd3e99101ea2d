/*
 * Runnable posted for chat and call events. Kind 9 shows text as an error on the chat screen;
 * every other kind parses text as a call-socket JSON message. A "status" of "ended" closes the
 * CallActivity, any other status is shown in its status text, and a message without a status
 * changes nothing.
 */
package m1;

import android.util.Log;

import com.evveza.androidmatkaa.chatSystem.CallActivity;
import com.evveza.androidmatkaa.chatSystem.CallSocketListener;
import com.evveza.androidmatkaa.chatSystem.ChatSendCallback;
import com.evveza.androidmatkaa.chatSystem.WebSocketListener;

import org.json.JSONObject;

/** 9 = show a send error on the chat screen; 10 = handle a call-socket message on the main thread. */
public final class TextMessageTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final String text;

    public TextMessageTask(Object owner, int kind, String text) {
        this.owner = owner;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((ChatSendCallback) owner).activity.showError(text);
            return;
        }
        // The CallActivity is reached through the owner's socket client and its listener, so owner
        // must be a WebSocketListener whose listener is a CallSocketListener.
        CallActivity activity = ((CallSocketListener) ((WebSocketListener) owner).socketClient.listener).activity;
        try {
            JSONObject json = new JSONObject(text);
            String status = json.optString("status", null);
            if ("ended".equals(status)) {
                activity.finish();
            } else if (status != null) {
                activity.statusText.setText(status);
            }
        } catch (Exception e) {
            Log.e("CallActivity", "Bad call message: " + text);
        }
    }
}
