package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.starline_timings;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request, method code 1, whose form parameters carry only the stored session.
 */
public final class StarlineSessionRequest extends StringRequest {
    public final starline_timings starline;

    public StarlineSessionRequest(starline_timings timings, String string, StarlineResponseListener responseListener, StarlineErrorListener2 starlineErrorListener2) {
        super(1, string, responseListener, starlineErrorListener2);
        this.starline = timings;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String string = AppConstants.baseUrl;
        // This overwrites the value read on the line above. If no session is stored, the "session"
        // entry is null.
        string = this.starline.getSharedPreferences("cuevasoft", 0).getString("session", null);
        hashMap.put("session", string);
        return hashMap;
    }
}
