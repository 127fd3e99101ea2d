/*
 * Handles the withdraw history reply. It builds five parallel lists from the "data" records, shows
 * them through WithdrawRequestAdapter in a single-column list, and toggles the empty view. On any
 * JSON failure it shows the server's error through AppConstants.showErrorDialog instead.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.WithdrawRequests;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseListener3 implements Response.Listener<String> {
    public final WithdrawRequests activity;

    public WithdrawResponseListener3(WithdrawRequests activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        WithdrawRequests requests = this.activity;
        // Dismissed before parsing, so it closes on both paths; the catch block dismisses it
        // again.
        requests.progressDialog.dismiss();
        Log.e("edsa", "efsdc" + response);
        try {

            final JSONObject json = new JSONObject(response);
            // A reply with "success": false changes nothing on screen: no list and no dialog. A
            // missing "success" key throws and goes to the catch, so {"error":"Session expired"}
            // shows the session dialog.
            boolean success = json.getBoolean("success");
            if (success) {
                ArrayList<String> amounts = new ArrayList<>();
                ArrayList<String> dates = new ArrayList<>();
                ArrayList<String> statuses = new ArrayList<>();
                ArrayList<String> orderIds = new ArrayList<>();
                ArrayList<String> sources = new ArrayList<>();

                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); ++i) {
                    // Each record must have all five keys; one missing key abandons the whole list
                    // and falls through to the error dialog.
                    JSONObject record = data.getJSONObject(i);
                    amounts.add(record.getString("amount"));
                    dates.add(record.getString("date"));
                    statuses.add(record.getString("status"));
                    orderIds.add(record.getString("order_id"));
                    sources.add(record.getString("source"));
                }


                // The five lists stay aligned by index because each record adds to all of them in
                // the same pass.
                WithdrawRequestAdapter adapter = new WithdrawRequestAdapter(requests, amounts, dates, statuses, orderIds, sources);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requests, 1);

                requests.recyclerView.setLayoutManager(gridLayoutManager);
                requests.recyclerView.setAdapter(adapter);

                // The adapter is set even when empty; only the empty view's visibility depends on
                // the count.
                if (amounts.isEmpty()) {
                    requests.emptyView.setVisibility(View.VISIBLE);
                } else {
                    requests.emptyView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            requests.progressDialog.dismiss();

            try {
                // Parses the same response again; if it is not valid JSON the unknown-error dialog
                // is shown.
                AppConstants.showErrorDialog(requests, new JSONObject(response));
            } catch (JSONException ex) {
                // An empty object has neither "error" nor "errors", so showErrorDialog falls back
                // to its generic message.
                AppConstants.showErrorDialog(requests, new JSONObject());
            }
        }
    }
}
