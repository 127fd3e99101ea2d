/*
 * One click listener serves rows of three RecyclerView adapters, and kind says which adapter owner
 * is and what a tap does. Kind 0 opens ChatScreen with the row's conversation id. Kind 1 opens
 * charts with a panel URL built from the row's name, and any other kind asks the ResultAdapter's
 * closeView to show that market's details. position is fixed at construction, so it must still
 * point at the same row when the tap arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.charts;

import java.net.URLEncoder;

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
        switch(kind){
            // Reads all five lists at the same position, so they must stay the same length as the
            // names list.
            default: { ResultAdapter resultAdapter = (ResultAdapter) owner; resultAdapter.closeView.showMarket(resultAdapter.names.get(position), resultAdapter.openResults.get(position), resultAdapter.openTimes.get(position), resultAdapter.closeResults.get(position), resultAdapter.closeTimes.get(position)); break;}

            case 1:{
                ChartAdapter chartAdapter = (ChartAdapter) owner;
                chartAdapter.context.startActivity(
                        new Intent(chartAdapter.context, charts.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("href", AppConstants.baseUrl+"/results/panel/"+URLEncoder.encode((String) chartAdapter.items.get(position)))
                                .putExtra("title", (String) chartAdapter.items.get(position))
                );
                break;
            }

            case 0:{
                ConversationAdapter conversationAdapter = (ConversationAdapter) owner;
                conversationAdapter.context.startActivity(
                        new Intent(conversationAdapter.context, ChatScreen.class)
                                .putExtra("chat_id", conversationAdapter.conversations.get(position).id)
                );
            }
        }
    }

}
