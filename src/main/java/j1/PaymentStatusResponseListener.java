/*
 * Handles the payment status reply for deposit_money. When "success" is true, it shows a toast,
 * opens MainActivity in a new task and finishes the deposit screen; otherwise the JSON goes to the
 * shared error dialog.
 */
package j1;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.deposit_money;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppConstants;

/** Payment status reply of the deposit screen (DepositRequest3). */
public final class PaymentStatusResponseListener implements Response.Listener<String> {
    public final deposit_money activity;

    public PaymentStatusResponseListener(deposit_money activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Closed before parsing, so the dialog is gone even when the reply cannot be read.
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean accepts true or the string "true"; a 1 or "1" throws JSONException, which
            // is only printed, and the screen stays as it is.
            if (json.getBoolean("success")) {
                Toast.makeText(activity, "Coins added to wallet", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                AppConstants.showErrorDialog(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
