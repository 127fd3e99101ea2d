package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawDetails;

import java.util.HashMap;
import java.util.Map;


public final class WithdrawDetailsRequest3 extends StringRequest {
    public final WithdrawDetails details;

    public WithdrawDetailsRequest3(WithdrawDetails withdrawDetails, String url, WithdrawResponseListener2 withdrawResponseListener2, WithdrawErrorListener4 withdrawErrorListener4) {
        super(1, url, withdrawResponseListener2, withdrawErrorListener4);
        this.details = withdrawDetails;
    }

    /**
     * The body carries only the stored session; a missing session yields a null value.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("session", this.details.prefs.getString("session", null));
        return hashMap;
    }
}
