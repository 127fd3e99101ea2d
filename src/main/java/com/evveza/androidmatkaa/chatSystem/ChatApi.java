package com.evveza.androidmatkaa.chatSystem;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/** Chat API settings and the JSON request helper. */
public final class ChatApi {
    // Settings read once at class load so runs and tests can point the chat at another server.
    public static final String BASE_URL = System.getProperty("app.chatBaseUrl", "https://chat-api.example/");
    public static final String SOCKET_URL = System.getProperty("app.chatSocketUrl", "ws://10.0.2.2:8080");

    /**
     * One shared client instance is reused by every request.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ResponseCallback {
        void onSuccess(JSONObject response);
        void onError(String error);
    }

    // Runs the request on a background thread
    public static void sendRequest(String endpoint, JSONObject requestBody, ResponseCallback callback) {
        new Thread(new androidx.emoji2.text.ChatRequestTask(endpoint, requestBody, callback, 3)).start();
    }
}
