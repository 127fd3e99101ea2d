package app.ui;

import com.evveza.androidmatkaa.earn;

import app.callbacks.ResponseListener;
import app.input.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * A request with method 1 (POST) that sends the stored session as its only form field.
 */
public final class EarnSessionRequest extends l4.i_2 {
    public final earn activity;

    public EarnSessionRequest(earn earn, String str, ResponseListener responseListener, ResponseHandler responseHandler) {
        super(1, str, responseListener, responseHandler);
        this.activity = earn;
    }

    @Override
    public final Map<String, String> m() {
        HashMap hashMap = new HashMap();
        String prefix = AppConstants.prefix;
        // A missing session sends a null value.
        hashMap.put("session", this.activity.getSharedPreferences("cuevasoft", 0).getString("session", (String) null));
        return hashMap;
    }
}
