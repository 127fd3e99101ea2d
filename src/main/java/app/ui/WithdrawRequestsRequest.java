/*
 * Builds the POST request that fetches withdrawal requests, sending only the stored session as a
 * form parameter.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.WithdrawRequests;

import java.util.HashMap;
import java.util.Map;

public final class WithdrawRequestsRequest extends StringRequest {
    public final WithdrawRequests withdrawRequests;

    public WithdrawRequestsRequest(WithdrawRequests requests, String url, WithdrawResponseListener3 responseListener, WithdrawErrorListener3 errorListener) {
        // Method 1 is POST in Volley, so getParams supplies the form body.
        super(1, url, responseListener, errorListener);
        withdrawRequests = requests;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The session is read when the body is built; if none is stored, the value sent is null.
        params.put("session", withdrawRequests.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
