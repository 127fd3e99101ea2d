package app.ui;

import app.callbacks.CallbackDispatcher;
import handlers.ResponseHandler;

import com.evveza.androidmatkaa.earn;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts only the session token from the "cuevasoft" prefs, so it matches the chart menu request.
 */
public final class EarnSessionRequest extends l4.i_2 {

    public final earn activity;

    public EarnSessionRequest(earn cx, String url, ResponseHandler listener, CallbackDispatcher errorListener) {
        super(1, url, listener, errorListener);
        activity = cx;
    }

    @Override
    public final Map<String, String> m() {
        final HashMap<String, String> map = new HashMap<>();
        // Passes null through when no session has been saved.
        map.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return map;
    }

}
