/*
 * Opens the charts screen for one row of a ChartAdapter. The href extra is a panel-results URL
 * built from the base URL, a fixed path and the URL-encoded item at the stored position.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evveza.androidmatkaa.charts;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ChartOpenClickListener implements View.OnClickListener {
    public final ChartAdapter adapter;
    public final int position;

    public ChartOpenClickListener(ChartAdapter chartAdapter, int position) {
        this.adapter = chartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String baseUrl = AppConstants.baseUrl;
        ChartAdapter adapter = this.adapter;
        ArrayList<String> items = adapter.items;
        // Logs the same URL that is put in the extra below. The item is encoded so that spaces and
        // symbols survive in the path.
        Log.e("href", baseUrl + "/results/panel/" + URLEncoder.encode(items.get(this.position)));
        adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("href", androidx.fragment.app.ViewHelpers.newBuilder(baseUrl, "/results/panel/").append(URLEncoder.encode(adapter.items.get(this.position))).toString()));
    }
}
