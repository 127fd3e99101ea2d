/*
 * Routes each Volley reply by constructor. Replies for manual_deposit are turned into three
 * parallel lists that feed a one-column list of payment methods. Replies for deposit_money are
 * handled by type. Type 0 checks "success", then "msg", then falls back to the error dialog. Any
 * other type stores the "data" array in a new PaymentGatewayList on the activity.
 */
package app.ui;

import android.app.Activity;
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

    /**
     * Each constructor sets exactly one of activity and manualActivity; the other stays null.
     */
    public final deposit_money activity;
    public final int type;
    public final manual_deposit manualActivity;

    @Override
    public final void onResponse(String response) {
        // This check must come first: the manual constructor sets type to 0, which would otherwise
        // route into the submit branch and dereference a null activity.
        if (this.manualActivity != null) {
            onManualResponse(response);
            return;
        }
        switch (this.type) {
            case 0:
                Log.e("edsa", "efsdc" + response);
                this.activity.progressDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("success")) {
                        Toast.makeText(this.activity, "Coins added to wallet", Toast.LENGTH_SHORT).show();
                        Context applicationContext = this.activity.getApplicationContext();
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an
                        // activity from the application context.
                        this.activity.startActivity(new Intent(applicationContext, MainActivity.class).setFlags(268435456));
                        this.activity.finish();
                    } else if (json.has("msg")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity)
                                .setTitle(json.getString("title"));
                        String message = json.getString("msg");
                        builder.setMessage(message);
                        DepositDialogCloseListener closeListener = new DepositDialogCloseListener(this.activity);
                        builder.setNegativeButton("Close", closeListener);
                        builder.create().show();
                    } else {
                        AppConstants.showErrorDialog(this.activity, json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.activity.progressDialog.dismiss();
                    AppConstants.showErrorDialog(this.activity, new JSONObject());
                }
                return;
            default:
                Log.e("edsa", "efsdc" + response);
                this.activity.progressDialog.dismiss();
                try {
                    // A reply without "data" throws before assignment, so any earlier gatewayList
                    // is kept unchanged.
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    // Each successful reply replaces the list rather than appending to it.
                    this.activity.gatewayList = new PaymentGatewayList();
                    this.activity.gatewayList.parseGateways(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.activity.progressDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any other result code, including a cancel, is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.activity.onPaymentResultOk();
        }
    }

    public DepositResponseListener(deposit_money activity, int type) {
        this.type = type;
        this.activity = activity;
        this.manualActivity = null;
    }

    private void onManualResponse(String response) {
        Log.e("edsa", "efsdc" + response);
        manual_deposit activity = this.manualActivity;
        activity.progressDialog.dismiss();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList qrCodes = new ArrayList();
            ArrayList upiIds = new ArrayList();
            ArrayList bankDetails = new ArrayList();
            int index = 0;
            // Index i in all three lists refers to the same entry. An entry missing any of the
            // three keys aborts the whole parse, and no adapter is set.
            while (data.length() > index) {
                JSONObject entry = data.getJSONObject(index);
                qrCodes.add(entry.getString("qr_code"));
                upiIds.add(entry.getString("upi_id"));
                bankDetails.add(entry.getString("bank_details"));
                index++;
            }
            ManualPaymentAdapter adapter = new ManualPaymentAdapter(activity, qrCodes, upiIds, bankDetails);
            // A span count of 1 gives a single column.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

    public DepositResponseListener(manual_deposit activity) {
        this.manualActivity = activity;
        this.activity = null;
        this.type = 0;
    }
}
