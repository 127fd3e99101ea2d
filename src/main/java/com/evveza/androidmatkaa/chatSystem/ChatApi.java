package com.evveza.androidmatkaa.chatSystem;

import android.os.Handler;
import android.os.Looper;

import hc.t_2;

import org.json.JSONObject;

public final class ChatApi {

    /**
     * One shared client instance is reused by every request.
     */
    public static final t_2 httpClient = new t_2();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ResponseCallback {
        void onSuccess(JSONObject response);
        void onError(String error);
    }

    // Runs the request on a background thread
    public static void sendRequest(String endpoint, JSONObject requestBody, ResponseCallback callback) {
        new Thread(new androidx.emoji2.text.g_2(endpoint, requestBody, callback, 3)).start();
    }
}
