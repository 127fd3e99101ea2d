/*
 * POST whose only form field is the session token from private preferences. Replies go to the
 * CategoryListenerImpl and failures go to the NotificationsErrorListener supplied by the
 * Notifications screen.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.Notifications;

import java.util.HashMap;
import java.util.Map;

import app.media.CategoryListenerImpl;
import q1.NotificationsErrorListener;

public final class NotificationsSessionRequest extends StringRequest {

    public final Notifications activity;

    public NotificationsSessionRequest(Notifications activity, String url, CategoryListenerImpl listener, NotificationsErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Gives null if no session has been stored.
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
