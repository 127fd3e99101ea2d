package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evveza.androidmatkaa.manual_deposit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepositResponseListener implements k4.p_2.b_2 {
    public final manual_deposit activity;

    @Override
    public final void e(Object obj) {
        String response = (String) obj;
        Log.e("edsa", "efsdc" + response);
        manual_deposit activity = this.activity;
        // The loading dialog is dismissed before parsing, so it closes on both success and JSON
        // failure.
        activity.loadingDialog.dismiss();
        try {
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            ArrayList qrCodes = new ArrayList();
            ArrayList upiIds = new ArrayList();
            ArrayList bankDetails = new ArrayList();
            int i = 0;
            // The three lists are filled in step, one entry per data item, so the adapter can
            // index all of them by the same position.
            while (jSONArray.length() > i) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                qrCodes.add(jSONObject.getString("qr_code"));
                upiIds.add(jSONObject.getString("upi_id"));
                bankDetails.add(jSONObject.getString("bank_details"));
                i++;
            }
            ManualPaymentAdapter manualPaymentAdapter = new ManualPaymentAdapter(activity, qrCodes, upiIds, bankDetails);
            activity.recyclerView.setLayoutManager(new GridLayoutManager(1));
            activity.recyclerView.setAdapter(manualPaymentAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the recycler view is left without an adapter.
            activity.loadingDialog.dismiss();
        }
    }

    public DepositResponseListener(manual_deposit activity) {
        this.activity = activity;
    }
}
