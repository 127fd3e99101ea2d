package app.ui;

import com.evveza.androidmatkaa.bazar;

import java.util.HashMap;
import java.util.Map;

public final class BazarRequest extends l4.i_2 {
    public final bazar activity;

    public BazarRequest(bazar bazarVar, String str, BazarResponseListener responseListener, BazarErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = bazarVar;
    }

    @Override
    public final Map<String, String> m() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
