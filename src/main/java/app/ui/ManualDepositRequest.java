/*
 * POSTs a manual deposit: the session token from the "cuevasoft" preferences, the amount,
 * transaction id and note inputs of manual_request, an optional image, and the fixed deposit_mode
 * "Manual Deposit".
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;
import com.evveza.androidmatkaa.manual_request;

import java.util.HashMap;
import java.util.Map;

public final class ManualDepositRequest extends StringRequest {
    public final manual_request activity;

    public ManualDepositRequest(manual_request activity, String url, ManualRequestResponseListener listener, ManualRequestErrorListener errorListener) {
        super(1, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        manual_request activity = this.activity;
        // Volley calls getParams when it builds the body, so the inputs are read at send time, not
        // when the request object was created.
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        androidx.fragment.app.ViewHelpers.putText(activity.amountInput, params, "amount");
        androidx.fragment.app.ViewHelpers.putText(activity.transactionIdInput, params, "transaction_id");
        androidx.fragment.app.ViewHelpers.putText(activity.noteInput, params, "note");
        String image = activity.imageData;
        // The image key is left out entirely when imageData is null, rather than sent with a null
        // value.
        if (image != null) {
            params.put("image", image);
        }
        params.put("deposit_mode", "Manual Deposit");
        return params;
    }
}
