/*
 * Row click handler shared by two adapters, with the adapter chosen by option. Option 0 treats the
 * adapter as ChatListAdapter, shows a progress dialog and queues a request to the
 * conversations/findChat endpoint for the clicked chat's id, with handlers built on the ChatStart
 * activity. Any other option treats the adapter as ResultAdapter and opens charts with a chart URL
 * for the clicked market name.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.charts;

public final class ItemClickListener implements View.OnClickListener {
    public final int option;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int option) {
        this.option = option;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                // The casts throw ClassCastException if option 0 is paired with another adapter or
                // if the adapter's context is not a ChatStart.
                ChatListAdapter chatListAdapter = (ChatListAdapter) this.adapter;
                ChatStart chatStart = (ChatStart) chatListAdapter.context;
                String chatId = chatListAdapter.chats.get(this.position).id;
                ProgressDialogHelper progressDialog = new ProgressDialogHelper(chatStart);
                progressDialog.show();
                // A new request queue is created for each click, from the application context.
                RequestQueue requestQueue = Volley.newRequestQueue(chatStart.getApplicationContext());
                String url = AppConstants.apiUrl + "conversations/findChat/" + chatId;
                ChatStartRequest startRequest = new ChatStartRequest(chatStart,
                        url,
                        new r1.ChatStartResponseListener(chatStart, 8, progressDialog),
                        new r1.ResponseAndErrorListener(chatStart, 8, progressDialog));

                // Only the initial timeout is changed, to 0 ms; the retry count and backoff
                // multiplier keep Volley's defaults.
                startRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                requestQueue.add(startRequest);
                return;

            default:
                // Open the chart for a selected market
                ResultAdapter resultAdapter = (ResultAdapter) this.adapter;
                Context context = resultAdapter.context;

                // Build chart URL with base + selected market name
                Intent intent = new Intent(context, charts.class);

                String baseUrl = AppConstants.apiUrl;
                String chartUrl = baseUrl + "chart2/getChart.php?market=" + resultAdapter.names.get(this.position);

                // NEW_TASK is set because the activity is started through the adapter's context,
                // which need not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("href", chartUrl);
                context.startActivity(intent);

                // Log chart URL
                Log.e("curl", baseUrl + "chart2/getChart.php?market=" + resultAdapter.names.get(this.position));
        }
    }
}
