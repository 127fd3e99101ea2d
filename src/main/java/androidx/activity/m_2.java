package androidx.activity;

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
 * A single Runnable with two jobs chosen by p. A nonzero p sends the socket register message; zero
 * reports a failed IntentSender launch.
 */
public final class m_2 implements Runnable {
    public final int p;
    public final Object r;
    public final int q;
    public final Object s;

    public m_2(int value, int kind, Object target, Object argument) {
        this.p = kind;
        this.r = target;
        this.q = value;
        this.s = argument;
    }

    @Override
    public final void run() {
        if (this.p != 0) {
            WebSocketListener webSocketListener = (WebSocketListener) this.r;
            WebSocket connection = (WebSocket) this.s;
            SocketClient socketClient = webSocketListener.socketClient;
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", "register");
                // q is the user id in the socket job and the request code in the result job.
                jSONObject.put("user_id", this.q);
                connection.send(jSONObject.toString());
                CallActivity callActivity = ((CallSocketListener) socketClient.listener).activity;
                // Only the callee shows "connected" at this point.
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
        ActivityResultRegistry registry = (ActivityResultRegistry) this.r;
        IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.s;
        // Result code 0 is RESULT_CANCELED, and the exception rides along in the extra so the
        // launcher can read it.
        registry.dispatchResult(this.q, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
    }
}
