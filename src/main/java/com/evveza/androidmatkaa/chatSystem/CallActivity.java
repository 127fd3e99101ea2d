/*
 * Shows a call screen: it reads the stored user id and the launching intent's call id and caller
 * flag, opens a socket connection for that user with a listener that holds this activity, and sets
 * a status label according to which side placed the call. updateCallStatus posts a new status for
 * this call to calls.php. On success, "ended" closes the screen and any other value becomes the
 * label text. A request error, or a failure while building the request, also closes the screen,
 * and onDestroy closes the socket if one exists.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.janta555.R;

import app.ui.BaseActivity;
import app.ui.BetClickListener;

import org.json.JSONObject;

public class CallActivity extends BaseActivity {
    public SocketClient connection;
    public int userId, callId;
    public boolean isCaller;
    public TextView statusText;
    public ImageButton endCallButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_chat);

        statusText = findViewById(R.id.callStatusText);
        endCallButton = findViewById(R.id.endCallButton);

        SharedPreferences prefs = getSharedPreferences("ChatMira", MODE_PRIVATE);
        // getInt returns -1 when no id is stored, and that value reaches connect unchanged.
        userId = prefs.getInt("user_id", -1);
        // Defaults to -1 when the extra is missing; every status update sends it as call_id.
        callId = getIntent().getIntExtra("call_id", -1);
        isCaller = getIntent().getBooleanExtra("is_caller", false);

        // Initialize WebSocket connection
        connection = new SocketClient(new CallSocketListener(this));
        // The listener was given this activity, and statusText is already bound, so callbacks can
        // use the views.
        connection.connect(userId);

        endCallButton.setOnClickListener(new BetClickListener(13, this));

        if (isCaller) {
            statusText.setText("Calling...");
        } else {
            statusText.setText("Incoming call...");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closing is skipped when either the connection or its socket is null.
        if (connection != null && connection.socket != null) {
            // 1000 is the WebSocket normal-closure status code.
            connection.socket.close(1000, "Closing connection");
        }
    }

    public final void updateCallStatus(String status) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("action", "update_status");
            requestData.put("call_id", callId);
            requestData.put("status", status);

            ChatApi.sendRequest("calls.php", requestData, new ChatApi.ResponseCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    // Only the exact string "ended" finishes the screen; for example "connected"
                    // just replaces the label text.
                    if (status.equals("ended")) {
                        finish();
                    } else {
                        statusText.setText(status);
                    }
                }

                @Override
                public void onError(String error) {
                    finish();
                }
            });
        } catch (Exception e) {
            // Reached when a JSONObject put fails, so no request is sent and the screen is closed.
            e.printStackTrace();
            finish();
        }
    }
}
