/*
 * Handles the starline markets reply by pulling each market's name from the "data" array. It then
 * shows the names in a single-column list on the activity's RecyclerView, and closes the
 * activity's progress dialog.
 */
package app.ui;

import com.android.volley.Response;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evveza.androidmatkaa.starline_markets;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StarlineMarketsResponseListener implements Response.Listener<String> {
    public final starline_markets activity;

    public StarlineMarketsResponseListener(starline_markets activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        starline_markets markets = this.activity;
        // Dismissed first, so the dialog closes whether parsing succeeds or not.
        markets.progressDialog.dismiss();
        try {
            final JSONObject json = new JSONObject(response);
            JSONArray data = json.getJSONArray("data");

            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject market = data.getJSONObject(i);
                // Only "name" is read; a record without it throws and the list is not replaced.
                names.add(market.getString("name"));
            }
            StarlineMarketAdapter adapter = new StarlineMarketAdapter(activity, names);
            // A span count of 1 makes the grid a single column.
            markets.recyclerView.setLayoutManager(new GridLayoutManager(markets, 1));

            markets.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures only close the dialog; no message is shown.
            markets.progressDialog.dismiss();  // hide progress

        }

    }
}
