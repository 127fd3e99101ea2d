package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.charts;

/**
 * Option 0 opens a chat from ChatListAdapter; any other value opens a market chart from
 * ResultAdapter. The adapter must match the option or the cast fails.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int option;
    public final RecyclerView.e adapter;
    public final int position;

    public ItemClickListener(RecyclerView.e eVar, int i, int i2) {
        this.option = i2;
        this.adapter = eVar;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                ChatListAdapter chatListAdapter = (ChatListAdapter) this.adapter;
                // The adapter's context must be the ChatStart activity.
                ChatStart chatStart = (ChatStart) chatListAdapter.context;
                String chatId = chatListAdapter.chats.get(this.position).id;
                ProgressDialogHelper progressDialog = new ProgressDialogHelper(chatStart);
                progressDialog.show();
                k4.o requestQueue = l4.k_2.a(chatStart.getApplicationContext());
                // The chat id is appended to the path as it is, without encoding.
                String url = AppHelper.apiUrl + "conversations/findChat/" + chatId;
                ChatStartRequest startRequest = new ChatStartRequest(chatStart,
                        url,
                        new handlers.ActivityResponseCallback(chatStart, 8, progressDialog),
                        new handlers.ActivityErrorCallback(chatStart, 8, progressDialog));

                startRequest.z = new k4.f_2(0);

                requestQueue.a(startRequest);
                return;

            default:
                // Open the chart for a selected market
                ResultAdapter resultAdapter = (ResultAdapter) this.adapter;
                Context context = resultAdapter.context;

                // Build chart URL with base + selected market name
                Intent intent = new Intent(context, charts.class);

                String baseUrl = AppHelper.apiUrl;
                // The market name is appended without URL encoding.
                String chartUrl = baseUrl + "chart2/getChart.php?market=" + resultAdapter.names.get(this.position);

                // NEW_TASK lets the adapter context start the activity even when it is not an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("href", chartUrl);
                context.startActivity(intent);

                // Log chart URL
                Log.e("curl", baseUrl + "chart2/getChart.php?market=" + resultAdapter.names.get(this.position));
        }
    }
}
