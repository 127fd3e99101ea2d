/*
 * Handles the server reply on the withdraw screen. After dismissing the progress dialog it parses
 * the JSON and shows the withdraw_pop_up dialog with the withdrawPopupInfo text rendered as HTML.
 * When bank_details_available is true, it copies the non-empty bank fields into the activity's
 * accountNumber, holderName, ifsc and bankName. A reply that is not JSON, or that lacks a required
 * key, goes to the error dialog path.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.janta555.R;
import com.evveza.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawPopupCallback implements Response.Listener<String> {
    public final withdraw activity;

    public WithdrawPopupCallback(withdraw withdraw) {
        this.activity = withdraw;
    }

    @Override
    public final void onResponse(String response) {
        withdraw withdraw = this.activity;
        withdraw.progressDialog.dismiss();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject json = new JSONObject(response);
            AlertDialog.Builder builder = new AlertDialog.Builder(withdraw);
            View popupView = LayoutInflater.from(withdraw).inflate(R.layout.withdraw_pop_up, (ViewGroup) null);
            TextView conditionText = (TextView) popupView.findViewById(R.id.condition);
            TextView acceptButton = (TextView) popupView.findViewById(R.id.accept);
            conditionText.setText(json.getString("withdrawPopupInfo"));
            // The text is set twice, and the value rendered by Html.fromHtml here is the one that
            // stays on screen.
            conditionText.setText(Html.fromHtml(json.getString("withdrawPopupInfo"), 63));
            builder.setView(popupView);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // Accept only dismisses the popup; the number is passed to the listener as given.
            acceptButton.setOnClickListener(new DialogDismissListener(dialog, 14));
            // The popup is already showing when the bank details are read, so a JSONException from
            // here on leaves it open and the error dialog appears on top of it.
            if (json.getBoolean("bank_details_available")) {
                JSONObject bankDetails = json.getJSONObject("bank_details");
                // An empty string keeps the activity's current value, so each field is overwritten
                // only by a non-empty one; a missing key throws and skips the fields after it.
                if (!bankDetails.getString("acno").equals("")) {
                    withdraw.accountNumber = bankDetails.getString("acno");
                }
                if (!bankDetails.getString("name").equals("")) {
                    withdraw.holderName = bankDetails.getString("name");
                }
                if (!bankDetails.getString("ifsc").equals("")) {
                    withdraw.ifsc = bankDetails.getString("ifsc");
                }
                if (!bankDetails.getString("bank").equals("")) {
                    withdraw.bankName = bankDetails.getString("bank");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Parse failure path: the same body is parsed again for the error dialog. If it is
                // still not JSON, the unknown-error dialog is shown.
                AppConstants.showErrorDialog(withdraw, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(withdraw, new JSONObject());
            }
            withdraw.progressDialog.dismiss();
        }
    }
}
