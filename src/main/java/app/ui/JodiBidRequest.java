/*
 * Builds the POST request that submits a jodi bid from the crossing screen, collecting the
 * numbers, amounts, market, total, mobile and session into form parameters.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.crossing;

import java.util.HashMap;
import java.util.Map;

public final class JodiBidRequest extends StringRequest {
    public final crossing activity;

    public JodiBidRequest(crossing activity, String url, CrossingResponseListener responseListener, CrossingErrorListener errorListener) {
        super(1, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap();
        crossing activity = this.activity;
        // numbers and amounts are sent exactly as the activity holds them; no splitting or
        // validation happens here.
        params.put("number", activity.numbers);
        params.put("amount", activity.amounts);
        params.put("bazar", activity.market);
        // Sends the total exactly as displayed in the view, so it matches what the user saw.
        params.put("total", "" + activity.totalView.getText().toString());
        params.put("game", "jodi");
        // The mobile number comes from the activity's preferences field, while the session is read
        // directly from the named preferences file.
        params.put("mobile", activity.preferences.getString("mobile", null));
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return params;
    }
}
