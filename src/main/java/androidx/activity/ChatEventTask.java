/*
 * Runs one of two chat UI steps chosen by kind. Kind 11 hides the message input of the chat screen
 * reached through a ChatSocketListener and shows a toast. Every other kind treats target as a
 * SplashActivity and posts a check_active_chat request for its user to chat.php. The reply goes to
 * a SplashActiveChatCallback; if the JSON body cannot be built, the splash goes straight to the
 * chat main screen.
 */
package androidx.activity;

import android.view.View;
import android.widget.Toast;

import app.chat.listeners.ChatSocketListener;

import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.ChatApi;
import com.evveza.androidmatkaa.chatSystem.SplashActiveChatCallback;
import com.evveza.androidmatkaa.chatSystem.SplashActivity;
import com.janta555.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Chat runnables: 11 = the admin ended the chat (ChatSocketListener), 12 = splash active-chat check. */
public final class ChatEventTask implements Runnable {
    public final int kind;
    public final Object target;

    public ChatEventTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ChatActivityChat chat = ((ChatSocketListener) target).chat;
            // Hidden as for an "ended" message arriving in the list.
            chat.findViewById(R.id.messageLayout).setVisibility(View.INVISIBLE);
            Toast.makeText(chat, "Chat ended by admin", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any kind other than 11 lands here, so target must be a SplashActivity or the cast
        // throws.
        SplashActivity activity = (SplashActivity) target;
        try {
            JSONObject body = new JSONObject();
            body.put("action", "check_active_chat");
            body.put("user_id", activity.userId);
            ChatApi.sendRequest("chat.php", body, new SplashActiveChatCallback(activity));
        } catch (JSONException e) {
            // Without a request body there is no reply to wait for, so the splash moves on without
            // the active-chat check.
            activity.goToChatMain();
        }
    }
}
