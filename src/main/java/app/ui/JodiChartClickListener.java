/*
 * Opens the jodi chart for one adapter row. The row's entry is URL-encoded and appended to the
 * base URL's /results/jodi/ path, and the result is passed to the charts activity as the href
 * extra.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evveza.androidmatkaa.charts;

import java.net.URLEncoder;

public final class JodiChartClickListener implements View.OnClickListener {
    public final int position;
    public final ChartAdapter adapter;

    public JodiChartClickListener(ChartAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String baseUrl = AppConstants.baseUrl;
        // The one-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into plus signs, so "Main Bazar" becomes "Main+Bazar".
        Log.e("href", baseUrl + "/results/jodi/" + URLEncoder.encode((String) this.adapter.items.get(this.position)));
        this.adapter.context.startActivity(new Intent(this.adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", baseUrl + "/results/jodi/" + URLEncoder.encode(this.adapter.items.get(this.position))));
    }
}
