/*
 * Fills the starline_timings list from the starline slot reply. The reply's "data" array is split
 * into four parallel lists (market, time, result, is_open), and these go into a fresh
 * MarketAdapter on the screen's RecyclerView. If parsing fails, the reply is shown through
 * AppConstants.showErrorDialog instead.
 */
package app.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.evveza.androidmatkaa.starline_timings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Starline slot list reply: fills the slot rows of starline_timings. */
public final class StarlineResponseListener implements Response.Listener<String> {
    public final starline_timings activity;

    public StarlineResponseListener(starline_timings activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // Logs the whole raw reply at error level on every call.
        Log.e("response", response);
        this.activity.loadingDialog.dismiss();
        try {
            // Needs a top-level object with a "data" array. A reply without one, such as an error
            // object, drops to the catch.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<String> markets = new ArrayList<>();
            ArrayList<String> times = new ArrayList<>();
            ArrayList<String> results = new ArrayList<>();
            ArrayList<String> openFlags = new ArrayList<>();
            // Each slot must have all four string keys, or getString throws and no rows are shown.
            // The lists grow in step, so index i of each describes slot i.
            for (int i = 0; i < data.length(); i++) {
                JSONObject slot = data.getJSONObject(i);
                markets.add(slot.getString("market"));
                times.add(slot.getString("time"));
                results.add(slot.getString("result"));
                openFlags.add(slot.getString("is_open"));
            }
            RecyclerView recyclerView = this.activity.recyclerView;
            // A new layout manager and adapter are set on every reply, replacing any earlier rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            recyclerView.setAdapter(new MarketAdapter(this.activity, markets, times, results, openFlags));
        } catch (JSONException e) {
            e.printStackTrace();
            // Retries the reply as an error object. For example, {"success":false,...} without
            // "data" reaches the error dialog. Text that is not JSON at all only logs twice.
            try {
                AppConstants.showErrorDialog(this.activity, new JSONObject(response));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
