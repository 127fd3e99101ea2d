/*
 * Carries one of two deferred jobs picked by kind. For a nonzero kind, target is a
 * WebSocketListener and argument its WebSocket: it sends a JSON register message with the user id,
 * marks a callee's CallActivity as connected, and finishes that activity if any step throws. For
 * kind zero, target is an ActivityResultRegistry and argument a SendIntentException: it delivers a
 * cancelled result for request code value.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.evveza.androidmatkaa.chatSystem.CallActivity;
import com.evveza.androidmatkaa.chatSystem.CallSocketListener;
import com.evveza.androidmatkaa.chatSystem.SocketClient;
import com.evveza.androidmatkaa.chatSystem.WebSocketListener;

import androidx.activity.result.ActivityResultRegistry;

import okhttp3.WebSocket;

import org.json.JSONObject;

/**
 * A single Runnable with two jobs chosen by kind. A nonzero kind sends the socket register message; zero
 * reports a failed IntentSender launch.
 */
public final class SocketRegisterTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    public final Object argument;

    /**
     * The constructor takes value first, then kind, target and argument; passing target and
     * argument in the wrong places makes the casts in run fail.
     */
    public SocketRegisterTask(int value, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            WebSocketListener webSocketListener = (WebSocketListener) this.target;
            WebSocket connection = (WebSocket) this.argument;
            SocketClient socketClient = webSocketListener.socketClient;
            try {
                JSONObject message = new JSONObject();
                // With value 42, the message carries type "register" and user_id 42.
                message.put("type", "register");
                // value is the user id in the socket job and the request code in the result job.
                message.put("user_id", this.value);
                connection.send(message.toString());
                CallActivity callActivity = ((CallSocketListener) socketClient.listener).activity;
                // Only the callee's screen is set to "connected" here; the caller's status is left
                // as it was.
                if (!callActivity.isCaller) {
                    callActivity.updateCallStatus("connected");
                    return;
                }
                return;
            } catch (Exception e) {
                SocketClient.SocketEventListener socketEventListener = socketClient.listener;
                e.getMessage();
                ((CallSocketListener) socketEventListener).activity.finish();
                return;
            }
        }
        ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
        IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.argument;
        // The exception travels as an extra on the result intent, so the receiver of this request
        // code can read why the launch failed.
        registry.dispatchResult(this.value, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
    }
}
