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

/**
 * Handles the withdraw info response: it shows the server's popup text and preloads any saved bank
 * details into the screen.
 */
public final class WithdrawPopupCallback implements Response.Listener<String> {
    public final withdraw activity;

    public WithdrawPopupCallback(withdraw withdraw) {
        this.activity = withdraw;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        withdraw withdraw = this.activity;
        // The loading dialog is hidden before parsing, so it closes even when the body is not
        // valid JSON.
        withdraw.progressDialog.dismiss();
        Log.e("edsa", "efsdc" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            AlertDialog.Builder builder = new AlertDialog.Builder(withdraw);
            View viewInflate = LayoutInflater.from(withdraw).inflate(R.layout.withdraw_pop_up, (ViewGroup) null);
            TextView textView = (TextView) viewInflate.findViewById(R.id.condition);
            TextView textView2 = (TextView) viewInflate.findViewById(R.id.accept);
            textView.setText(jSONObject.getString("withdrawPopupInfo"));
            // The text is set again as HTML; 63 is FROM_HTML_MODE_COMPACT. The markup is rendered
            // instead of shown as raw tags.
            textView.setText(Html.fromHtml(jSONObject.getString("withdrawPopupInfo"), 63));
            builder.setView(viewInflate);
            builder.setCancelable(true);
            AlertDialog alertDialogCreate = builder.create();
            alertDialogCreate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialogCreate.show();
            // Accept closes the popup. Tapping outside also closes it, because the dialog is
            // cancelable.
            textView2.setOnClickListener(new DialogDismissListener(alertDialogCreate, 14));
            // Bank fields are copied only when the server flags them as available.
            if (jSONObject.getBoolean("bank_details_available")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("bank_details");
                // An empty value leaves the screen's current field as it is instead of blanking
                // it.
                if (!jSONObject2.getString("acno").equals("")) {
                    withdraw.accountNumber = jSONObject2.getString("acno");
                }
                if (!jSONObject2.getString("name").equals("")) {
                    withdraw.holderName = jSONObject2.getString("name");
                }
                if (!jSONObject2.getString("ifsc").equals("")) {
                    withdraw.ifsc = jSONObject2.getString("ifsc");
                }
                if (!jSONObject2.getString("bank").equals("")) {
                    withdraw.bankName = jSONObject2.getString("bank");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Object baseUrl = AppConstants.baseUrl;
            try {
                // Parse failure path: the same body is parsed again for the error dialog. If it is
                // still not JSON, the unknown-error dialog is shown.
                AppConstants.showErrorDialog(withdraw, new JSONObject(str));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(withdraw, new JSONObject());
            }
            withdraw.progressDialog.dismiss();
        }
    }
}
