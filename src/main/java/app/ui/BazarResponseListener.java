/*
 * Turns the bazar server reply into four parallel lists (name, status, time, id) built from the
 * entries of its "data" array. It shows them in the bazar screen's RecyclerView through
 * MarketAdapter2, together with the screen's marketName. A reply without the expected fields goes
 * to AppConstants.showErrorDialog instead.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.evveza.androidmatkaa.bazar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Bazar market list reply: fills the market rows of the bazar screen. */
public final class BazarResponseListener implements Response.Listener<String> {
    public final bazar activity;

    public BazarResponseListener(bazar activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("response", response);
        // Dismissed before parsing so the loading dialog closes on both the success and the error
        // path.
        this.activity.loadingDialog.dismiss();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> statuses = new ArrayList<>();
            ArrayList<String> times = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            // Index i of each list describes the same market; a missing key in any entry throws
            // and no list is shown.
            for (int i = 0; i < data.length(); i++) {
                JSONObject market = data.getJSONObject(i);
                names.add(market.getString("name"));
                statuses.add(market.getString("status"));
                times.add(market.getString("time"));
                ids.add(market.getString("id"));
            }
            this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.recyclerView.setAdapter(new MarketAdapter2(this.activity, this.activity.marketName, names, statuses, times, ids));
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The reply is parsed again for the error dialog; if it is not JSON at all, the
                // failure is only logged.
                AppConstants.showErrorDialog(this.activity, new JSONObject(response));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
