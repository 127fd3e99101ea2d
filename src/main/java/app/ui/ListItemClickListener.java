package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.charts;

import java.net.URLEncoder;

/**
 * One listener type serves three adapters, and kind picks which one. The owner must be the adapter
 * class that matches kind, or the cast throws ClassCastException.
 */
public final class ListItemClickListener implements View.OnClickListener {

    public final int             kind;
    public final RecyclerView.Adapter owner;
    public final int             position;

    public ListItemClickListener(final RecyclerView.Adapter owner, final int position, int kind) {
        this.kind = kind;
        this.owner    = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 falls to the result-list branch.
        switch(kind){
            // Reads all five lists at the same position, so they must stay the same length as the
            // names list.
            default: { ResultAdapter adp9 = (ResultAdapter) owner; adp9.closeView.showMarket(adp9.names.get(position), adp9.bets.get(position), adp9.statuses.get(position), adp9.dates.get(position), adp9.closeTimes.get(position)); break;}

            case 1:{
                ChartAdapter adp7 = (ChartAdapter) owner;
                adp7.context.startActivity(
                        new Intent(adp7.context, charts.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("href", AppConstants.baseUrl+"/results/panel/"+URLEncoder.encode((String) adp7.items.get(position)))
                                .putExtra("title", (String) adp7.items.get(position))
                );
                break;
            }

            // This is the last branch, so it needs no break.
            case 0:{
                ConversationAdapter adp8 = (ConversationAdapter) owner;
                adp8.context.startActivity(
                        new Intent(adp8.context, ChatScreen.class)
                                .putExtra("chat_id", adp8.conversations.get(position).id)
                );
            }
        }
    }

}
