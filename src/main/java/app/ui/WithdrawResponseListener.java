/*
 * Handles the server's reply to a withdrawal request on WithdrawDetails. It dismisses the progress
 * dialog, stores the returned "wallet" value and refreshes the wallet text. When "success" is
 * true, it shows a non-cancelable dialog with "message" and calls handleSuccess; otherwise it
 * shows an error dialog with "msg". Any parsing failure falls back to
 * AppConstants.showErrorDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.janta555.R;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseListener implements Response.Listener<String> {
    public final WithdrawDetails activity;

    public WithdrawResponseListener(WithdrawDetails withdrawDetails) {
        this.activity = withdrawDetails;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("aas", response);
        this.activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The wallet is saved before "success" is read, so a failed withdrawal still updates
            // the shown balance. A missing "wallet" field jumps to the catch branch before any
            // dialog appears.
            this.activity.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", json.getString("wallet")).apply();
            this.activity.walletText.setText(AppConstants.getWalletDisplay(this.activity));
            if (json.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                View successView = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_success, (ViewGroup) null);
                TextView closeButton = (TextView) successView.findViewById(R.id.close);
                ((TextView) successView.findViewById(R.id.msg)).setText(json.getString("message"));
                builder.setView(successView);
                // Because the dialog can't be cancelled, only the close button, through
                // DialogDismissListener, removes it.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                closeButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                // A transparent window background keeps the default dialog background from drawing
                // behind the inflated layout.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                WithdrawDetails withdrawDetails = this.activity;
                // handleSuccess runs right after show, while the dialog is still open.
                withdrawDetails.handleSuccess(json);
                return;
            }
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this.activity);
            View errorView = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
            TextView errorCloseButton = (TextView) errorView.findViewById(R.id.close);
            ((TextView) errorView.findViewById(R.id.msg)).setText(json.getString("msg"));
            errorBuilder.setView(errorView);
            errorBuilder.setCancelable(false);
            AlertDialog errorDialog = errorBuilder.create();
            errorCloseButton.setOnClickListener(new DialogDismissListener(errorDialog, 4));
            errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            errorDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // This assumes the body parses as JSON. A non-JSON body gets the unknown-error
                // dialog here.
                AppConstants.showErrorDialog(this.activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(this.activity, new JSONObject());
            }
            this.activity.progressDialog.dismiss();
        }
    }
}
