package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.crossing;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts a jodi bid. The numbers and amounts come as strings already joined by the crossing screen.
 */
public final class JodiBidRequest extends StringRequest {
    public final crossing activity;

    public JodiBidRequest(crossing crossing2, String str, CrossingResponseListener responseListener, CrossingErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.activity = crossing2;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        crossing crossing2 = this.activity;
        hashMap.put("number", crossing2.numbers);
        hashMap.put("amount", crossing2.amounts);
        hashMap.put("bazar", crossing2.market);
        // The total is taken from the displayed text, so it must match the listed amounts.
        hashMap.put("total", "" + crossing2.totalView.getText().toString());
        hashMap.put("game", "jodi");
        // Mobile comes from the activity's preferences object, and session from the "cuevasoft"
        // file.
        hashMap.put("mobile", crossing2.preferences.getString("mobile", null));
        hashMap.put("session", crossing2.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return hashMap;
    }
}
