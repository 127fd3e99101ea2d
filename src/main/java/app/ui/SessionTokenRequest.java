package app.ui;

import com.evveza.androidmatkaa.ChatScreen;

import java.util.HashMap;
import java.util.Map;

import listeners.ErrorHandler;
import listeners.ResponseHandler;
import requests.ApiRequest;

/**
 * GET request for the chat screen that sends the stored session as a header.
 */
public class SessionTokenRequest extends ApiRequest {
    public final ChatScreen chatScreen;

    public SessionTokenRequest(ChatScreen chatScreen, String url, ResponseHandler listener, ErrorHandler errorListener) {
        super(0, url, listener, errorListener);
        this.chatScreen = chatScreen;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        String baseUrl = AppHelper.baseUrl;
        // If no session is stored, the header value is null.
        String session = chatScreen.getSharedPreferences("cuevasoft", 0).getString("session", null);
        headers.put("X-Session-Token", session);
        return headers;
    }
}
