/*
 * Volley GET request for the chat screen that attaches the stored session token as an
 * X-Session-Token header on every send.
 */
package app.ui;

import com.evveza.androidmatkaa.ChatScreen;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SessionTokenRequest extends StringRequest {
    public final ChatScreen chatScreen;

    public SessionTokenRequest(ChatScreen chatScreen, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET, so the session travels only in the header, not in a body.
        super(0, url, listener, errorListener);
        this.chatScreen = chatScreen;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read from the "cuevasoft" preferences each time headers are built, and it
        // is null when no session is stored.
        String session = chatScreen.getSharedPreferences("cuevasoft", 0).getString("session", null);
        headers.put("X-Session-Token", session);
        return headers;
    }
}
