/*
 * Handles replies to a deposit request for deposit_money. Any error closes the progress dialog and
 * shows a toast. A reply containing a payment URL opens one of three places. If "intent" is
 * present, it opens an app chooser. If the stored gateway_window preference is "within_app", it
 * opens the in-app WebViewScreen. Otherwise it opens a custom tab. Replies without a URL go to the
 * error dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.janta555.R;
import com.evveza.androidmatkaa.WebViewScreen;
import com.evveza.androidmatkaa.deposit_money;

import org.json.JSONException;
import org.json.JSONObject;

public final class DepositErrorListener implements Response.Listener<String>, Response.ErrorListener {

    public final deposit_money activity;
    public final int type;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Type 1 and every other type run the same steps, so type does not change how errors are
        // handled.
        switch (this.type) {
            case 1:
                error.printStackTrace();
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
            default:
                error.printStackTrace();
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onResponse(String response) {
        Log.e("edsa", "efsdc" + response);
        // Dismissed before parsing, so the dialog closes on every outcome, including malformed
        // JSON.
        this.activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("payment_url")) {
                String paymentUrl = json.getString("payment_url");
                Uri paymentUri = Uri.parse(paymentUrl);
                if (json.has("intent")) {
                    // If "intent" is present but "paymentId" is missing, this throws and the catch
                    // block shows an empty error dialog.
                    this.activity.paymentId = json.getString("paymentId");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(paymentUri);
                    // The payment app's result comes back to the activity under its
                    // paymentRequestCode.
                    this.activity.startActivityForResult(Intent.createChooser(intent, "Pay with"), this.activity.paymentRequestCode);
                    return;
                }
                // The default is "0", so a missing preference, or any value other than
                // "within_app", falls through to the custom tab.
                if (this.activity.getSharedPreferences("cuevasoft", 0).getString("gateway_window", "0").equals("within_app")) {
                    this.activity.startActivity(new Intent(this.activity, WebViewScreen.class).putExtra("url", paymentUrl));
                    // The deposit screen is finished here, so backing out of the web view skips
                    // it.
                    this.activity.finish();
                    return;
                }
                CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
                // accent colour forced to full opacity
                tabBuilder.setToolbarColor(ContextCompat.getColor(this.activity, R.color.accent) | -16777216);
                tabBuilder.build().intent.setPackage("com.android.chrome");
                Intent customTabIntent = tabBuilder.build().intent;
                customTabIntent.setData(paymentUri);
                this.activity.startActivity(customTabIntent, null);
            } else if (json.has("message")) {
                JSONObject error = new JSONObject();
                error.put("error", json.getString("message"));
                AppConstants.showErrorDialog(this.activity, error);
            } else {
                AppConstants.showErrorDialog(this.activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
            // A parse failure still shows a dialog, built from an empty JSON object.
            AppConstants.showErrorDialog(this.activity, new JSONObject());
        }
    }

    public DepositErrorListener(deposit_money activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
