/*
 * Turns the transactions reply into five parallel lists, one entry per element of "data", and
 * hands them to a TransactionAdapter2 shown in a single-column grid. The empty view is shown when
 * there are no entries or the reply can't be read, and hidden otherwise. Parse failures go to
 * AppConstants.showErrorDialog, and the progress dialog is dismissed on every path.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.transactions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionsResponseListener implements Response.Listener<String> {
    public final transactions transactions;
    @Override // Response.Listener<String>
    public final void onResponse(String response) {
        Log.e("res", response);
        transactions activity = this.transactions;
        activity.progressDialog.dismiss();
        try {
            JSONObject root = new JSONObject(response);
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> remarks = new ArrayList<>();
            ArrayList<String> amounts = new ArrayList<>();
            ArrayList<String> types = new ArrayList<>();
            ArrayList<String> orderIds = new ArrayList<>();
            JSONArray data = root.getJSONArray("data");
            int i = 0;
            // Entries are read in order, so index i in all five lists matches data element i. A
            // missing key in any entry throws, and the lists built so far are never shown because
            // no adapter is set.
            while (data.length() > i) {
                JSONObject entry = data.getJSONObject(i);
                dates.add(entry.getString("date"));
                amounts.add(entry.getString("amount"));
                remarks.add(entry.getString("remark"));
                types.add(entry.getString("type"));
                orderIds.add(entry.getString("order_id"));
                i++;
            }
            TransactionAdapter2 adapter = new TransactionAdapter2(dates, remarks, amounts, types, orderIds);
            // A GridLayoutManager with span count 1 lays the rows out like a vertical list.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(adapter);
            if (dates.isEmpty()) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                activity.emptyView.setVisibility(0);
            } else {
                activity.emptyView.setVisibility(8);
            }
        } catch (JSONException e) {
            activity.emptyView.setVisibility(0);
            // A non-JSON body fails this second parse too, and the unknown-error dialog is shown
            // in that case.
            try {
                AppConstants.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(activity, new JSONObject());
            }
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

    public TransactionsResponseListener(transactions activity) {
        this.transactions = activity;
    }
}
