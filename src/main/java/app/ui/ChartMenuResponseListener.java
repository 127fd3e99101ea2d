/*
 * Parses a chart-menu reply, appends each entry of its "markets" array to the screen's market list
 * and shows that list in a one-column grid. If parsing fails, an error dialog built from the reply
 * is shown instead.
 */
package app.ui;

import com.android.volley.Response;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evveza.androidmatkaa.chart_menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChartMenuResponseListener implements Response.Listener<String> {
    public final chart_menu activity;

    public ChartMenuResponseListener(chart_menu activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("edsa", "efsdc" + response);
        chart_menu activity = this.activity;
        activity.progressDialog.dismiss();
        try {
            // A missing "markets" key or a value that is not an array also throws JSONException
            // and ends in the catch.
            JSONArray markets = new JSONObject(response).getJSONArray("markets");
            int i = 0;
            while (true) {
                int length = markets.length();
                // Entries go into the list the activity already holds, not a fresh one, so a
                // second reply adds to the first.
                ArrayList<String> marketList = activity.marketList;
                // With three markets, indices 0 to 2 are added, i reaches 3, and the adapter is
                // then built over all three.
                if (i >= length) {
                    ChartAdapter chartAdapter = new ChartAdapter(activity, marketList);
                    // A grid with span count 1 lays the items out as a single vertical column.
                    activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                    activity.recyclerView.setAdapter(chartAdapter);
                    return;
                }
                marketList.add(markets.getString(i));
                i++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // A reply that is not JSON fails again here and gets the generic error dialog.
                AppConstants.showErrorDialog(activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(activity, new JSONObject());
            }
        }
        // Reached only after the catch, because the success path returns from inside the loop.
        activity.progressDialog.dismiss();
    }
}
