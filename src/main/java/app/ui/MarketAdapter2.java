/*
 * RecyclerView adapter for the bazar screen that shows one market per row from parallel lists
 * matched by position: names, statuses and times. The row count comes from times, so names and
 * statuses must be at least as long as times, or binding a row throws IndexOutOfBoundsException.
 * Each row's colour and click listener are chosen by its status.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.bazar;

import java.util.ArrayList;

public final class MarketAdapter2 extends RecyclerView.Adapter {
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> times = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();
    public final Context context;
    public final String marketName;

    /**
     * Holds the row container and its two text views, looked up once for each inflated
     * market_layout row.
     */
    public final class MarketViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final TextView nameView;
        public final TextView timeView;

        public MarketViewHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.layout);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.timeView = (TextView) view.findViewById(R.id.time);
        }
    }

    /**
     * The caller's lists replace the empty defaults by reference, so later changes the caller
     * makes appear on the next bind after the adapter is notified.
     */
    public MarketAdapter2(bazar activity, String marketName, ArrayList names, ArrayList statuses, ArrayList times, ArrayList ids) {
        this.context = activity;
        this.marketName = marketName;
        this.names = names;
        this.statuses = statuses;
        this.times = times;
        this.ids = ids;
    }

    @Override
    public final int getItemCount() {
        return this.times.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The parent is passed only for layout parameters with attach set to false, because
        // RecyclerView attaches each row itself.
        return new MarketViewHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.market_layout, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MarketViewHolder holder = (MarketViewHolder) viewHolder;
        holder.nameView.setText(this.names.get(position));
        holder.timeView.setText(this.times.get(position));
        // Status "1" marks a market that is open for play
        if (this.statuses.get(position).equals("1")) {
            // Open rows turn green and give their position to MarketOpenClickListener. Any other
            // status, including an empty string, gives a red row with MarketClosedClickListener.
            // Both branches set a colour and a listener, so a recycled row never keeps the other
            // state.
            holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_800));
            holder.layout.setOnClickListener(new MarketOpenClickListener(this, position));
        } else {
            holder.layout.setOnClickListener(new MarketClosedClickListener(this));
            holder.layout.setBackgroundColor(this.context.getResources().getColor(R.color.md_red_600));
        }
    }
}
