package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.bazar;

import java.util.HashMap;
import java.util.Map;

public final class BazarRequest extends StringRequest {
    public final bazar activity;

    public BazarRequest(bazar bazarVar, String str, BazarResponseListener responseListener, BazarErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = bazarVar;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
