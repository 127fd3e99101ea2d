package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.manual_deposit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles deposit responses (type 0 is submit, any other loads gateways) and the payment app's
 * activity result. Built for manual_deposit it loads the manual payment methods instead.
 */
public final class DepositResponseListener implements Response.Listener<String>, ActivityResultCallback<ActivityResult> {

    public final deposit_money activity;
    public final int type;
    public final manual_deposit manualActivity;

    @Override
    public final void onResponse(String obj) {
        if (this.manualActivity != null) {
            onManualResponse(obj);
            return;
        }
        switch (this.type) {
            case 0:
                Log.e("edsa", "efsdc" + ((String) obj));
                this.activity.progressDialog.dismiss();
                try {
                    JSONObject jSONObject = new JSONObject((String) obj);
                    if (jSONObject.getBoolean("success")) {
                        Toast.makeText(this.activity, "Coins added to wallet", 0).show();
                        Context applicationContext = this.activity.getApplicationContext();
                        // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because an application
                        // context starts the main screen.
                        this.activity.startActivity(new Intent(applicationContext, MainActivity.class).setFlags(268435456));
                        this.activity.finish();
                    } else if (jSONObject.has("msg")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity)
                                .setTitle(jSONObject.getString("title"));
                        String message = jSONObject.getString("msg");
                        builder.setMessage(message);
                        DepositDialogCloseListener closeListener = new DepositDialogCloseListener(this.activity);
                        builder.setNegativeButton("Close", closeListener);
                        builder.create().show();
                    } else {
                        AppConstants.showErrorDialog(this.activity, jSONObject);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    this.activity.progressDialog.dismiss();
                    AppConstants.showErrorDialog(this.activity, new JSONObject());
                }
                return;
            default:
                Log.e("edsa", "efsdc" + ((String) obj));
                this.activity.progressDialog.dismiss();
                try {
                    // A fresh gateway list replaces the old one on every load rather than adding
                    // to it.
                    JSONArray jSONArray = new JSONObject((String) obj).getJSONArray("data");
                    this.activity.gatewayList = new PaymentGatewayList();
                    this.activity.gatewayList.parseGateways(jSONArray);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    this.activity.progressDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Any result other than OK, including cancel, is ignored without feedback.
        ActivityResult result = (ActivityResult) obj;
        // -1 is RESULT_OK
        if (result.getResultCode() == -1) {
            this.activity.onPaymentResultOk();
        }
    }

    public DepositResponseListener(deposit_money deposit_money, int i) {
        this.type = i;
        this.activity = deposit_money;
        this.manualActivity = null;
    }

    private void onManualResponse(String obj) {
        String response = (String) obj;
        Log.e("edsa", "efsdc" + response);
        manual_deposit activity = this.manualActivity;
        // The loading dialog is dismissed before parsing, so it closes on both success and JSON
        // failure.
        activity.progressDialog.dismiss();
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
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(manualPaymentAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the recycler view is left without an adapter.
            activity.progressDialog.dismiss();
        }
    }

    public DepositResponseListener(manual_deposit activity) {
        this.manualActivity = activity;
        this.activity = null;
        this.type = 0;
    }
}
