/*
 * Handles the reply to a withdraw request. A failed reply goes to the shared error dialog. On
 * success, the new "wallet" balance is saved to the "cuevasoft" preferences and the wallet text is
 * refreshed. Then a non-cancelable dialog shows the server message with two buttons:
 * WithdrawDialogClickListener for the request list and ClickActionListener for the details.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.evveza.androidmatkaa.withdraw;
import com.janta555.R;

import org.json.JSONException;
import org.json.JSONObject;

/** Withdraw reply: a result dialog leading to the request list or the bank details. */
public final class WithdrawDialogController implements Response.Listener<String> {
    public final withdraw activity;
    // ClickActionListener reads the same screen under this name.
    public final Context context;

    public WithdrawDialogController(withdraw activity) {
        this.activity = activity;
        // Both fields hold the same withdraw screen.
        this.context = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // On failure it returns before touching the stored wallet or the screen.
            if (!json.getBoolean("success")) {
                AppConstants.showErrorDialog(activity, json);
                return;
            }
            // A success reply without "wallet" throws here and is only logged, so no result dialog
            // appears.
            activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
            ((TextView) activity.findViewById(R.id.wallet)).setText(AppConstants.getWalletDisplay(activity));
            View view = LayoutInflater.from(activity).inflate(R.layout.withdraw_success, null);
            // Not cancelable, so the dialog closes only through its buttons' listeners. The
            // message uses optString, so a missing "msg" shows as empty text.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
            ((TextView) view.findViewById(R.id.msg)).setText(json.optString("msg"));
            view.findViewById(R.id.requests).setOnClickListener(new WithdrawDialogClickListener(this, dialog));
            view.findViewById(R.id.details).setOnClickListener(new ClickActionListener(this, 10, dialog));
            // The transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
