/*
 * Dismisses the withdraw details screen's progress dialog, then fills its bank and branch text
 * from a JSON reply. A reply without "BANK", or one that fails to parse, shows an error dialog
 * instead.
 */
package app.ui;

import com.android.volley.Response;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawDetailsResponseListener implements Response.Listener<String> {
    public final WithdrawDetails activity;

    public WithdrawDetailsResponseListener(WithdrawDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        WithdrawDetails activity = this.activity;
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // The presence of "BANK" alone selects the success path. A missing "BRANCH" then
            // throws into the catch after the bank name is already shown.
            if (json.has("BANK")) {
                activity.bankNameText.setText(json.getString("BANK"));
                activity.branchText.setText(json.getString("BRANCH"));
            } else {
                AppConstants.showErrorDialog(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            AppConstants.showErrorDialog(activity, new JSONObject());
        }
    }
}
