/*
 * Turns the deposit-history reply into a list on the DepositHistory screen. Each element of the
 * reply's "data" array is split into six parallel lists, handed to DepositHistoryAdapter and shown
 * in a single-column grid. A parse failure shows an error dialog instead.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.DepositHistory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepositHistoryResponseListener implements Response.Listener<String> {
    public final DepositHistory activity;

    public DepositHistoryResponseListener(DepositHistory activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        DepositHistory activity = this.activity;
        activity.progressDialog.dismiss();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject json = new JSONObject(response);
            // The six lists stay index-aligned: position i in every list holds one field of the
            // i-th data entry.
            ArrayList amounts = new ArrayList();
            ArrayList transactionIds = new ArrayList();
            ArrayList notes = new ArrayList();
            ArrayList dates = new ArrayList();
            ArrayList statuses = new ArrayList();
            ArrayList images = new ArrayList();
            JSONArray data = json.getJSONArray("data");
            // If any entry lacks one of the six keys, the loop throws, and no list is shown at
            // all, not even the entries already read.
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                // The amount gets a rupee sign in front, so "500" becomes "₹500".
                amounts.add("₹" + entry.getString("amount"));
                transactionIds.add(entry.getString("transaction_id"));
                notes.add(entry.getString("note"));
                dates.add(entry.getString("date"));
                statuses.add(entry.getString("status"));
                images.add(entry.getString("image"));
            }
            DepositHistoryAdapter adapter = new DepositHistoryAdapter(this.activity, amounts, transactionIds, notes, dates, statuses, images);
            // A GridLayoutManager with a span of 1 lays the rows out as a plain one-column list.
            activity.historyList.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.historyList.setAdapter(adapter);
        } catch (JSONException e) {
            try {
                // The reply is re-parsed for an error dialog. If it is not a JSON object, the
                // unknown-error dialog is shown.
                AppConstants.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(activity, new JSONObject());
            }
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }
}
