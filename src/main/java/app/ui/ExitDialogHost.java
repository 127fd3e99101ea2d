/*
 * Handles the reply to a coin transfer by closing the progress dialog first. When "success" is
 * true it saves the returned wallet and shows the server's msg in a dialog; otherwise it passes
 * the reply to AppConstants.showErrorDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.TextView;

import com.android.volley.Response;
import com.evveza.androidmatkaa.TransferCoin;
import com.janta555.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Transfer reply: on success a message whose button closes the screen, else the error dialog. */
public final class ExitDialogHost implements Response.Listener<String> {
    public final TransferCoin activity;

    public ExitDialogHost(TransferCoin activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("success")) {
                // The new wallet is saved before the wallet view is refreshed.
                activity.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", json.getString("wallet")).apply();
                ((TextView) activity.findViewById(R.id.wallet)).setText(AppConstants.getWalletDisplay(activity));
                // Not cancelable, so only its OK button, an ExitDialogClickListener holding this
                // object, closes it.
                new AlertDialog.Builder(activity).setMessage(json.optString("msg")).setCancelable(false)
                        .setPositiveButton("OK", new ExitDialogClickListener(this)).show();
            } else {
                AppConstants.showErrorDialog(activity, json);
            }
        } catch (JSONException e) {
            // A reply that is not JSON or lacks success or wallet is only logged; the progress
            // dialog is already closed.
            e.printStackTrace();
        }
    }
}
