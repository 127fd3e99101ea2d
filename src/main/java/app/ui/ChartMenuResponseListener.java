package app.ui;

import com.android.volley.Response;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evveza.androidmatkaa.chart_menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the chart market list. It appends every entry of "markets" to marketList, then attaches
 * a one-column grid adapter.
 */
public final class ChartMenuResponseListener implements Response.Listener<String> {
    public final chart_menu activity;

    public ChartMenuResponseListener(chart_menu activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        Log.e("edsa", "efsdc" + str);
        chart_menu activity = this.activity;
        activity.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONObject(str).getJSONArray("markets");
            int i2 = 0;
            while (true) {
                int length = jsonArray.length();
                // The list is appended to, not cleared, so a repeated response duplicates entries.
                ArrayList<String> arrayList = activity.marketList;
                if (i2 >= length) {
                    ChartAdapter chartAdapter = new ChartAdapter(activity, arrayList);
                    activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                    activity.recyclerView.setAdapter(chartAdapter);
                    // The success path returns here and never reaches the dismiss at the end.
                    return;
                }
                arrayList.add(jsonArray.getString(i2));
                i2++;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // A reply that is not JSON fails again here and gets the generic error dialog.
                AppConstants.showErrorDialog(activity, new JSONObject(str));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(activity, new JSONObject());
            }
        }
        activity.progressDialog.dismiss();
    }
}
