/*
 * POST request for chart_menu whose only body field is the session token, read from the
 * "cuevasoft" preferences when Volley builds the body. ChartMenuResponseListener receives the
 * reply and ChartErrorListener any failure.
 */
package app.ui;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.chart_menu;

import java.util.HashMap;
import java.util.Map;

public final class ChartMenuSessionRequest extends StringRequest {

    public final chart_menu activity;

    public ChartMenuSessionRequest(chart_menu chartMenu, String url, ChartMenuResponseListener listener, ChartErrorListener errorListener) {
        super(1, url, listener, errorListener);
        activity = chartMenu;
    }

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> map = new HashMap<>();
        // If no session has been saved, the value sent is null.
        map.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return map;
    }

}
