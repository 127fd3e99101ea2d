/*
 * Lists starline time slots, one market_timing_layout row per entry of times, with the matching
 * result and an open flag taken from parallel lists. A flag of "1" marks the slot as running, in
 * green, and sends a tap to StarlineMarketClickListener. Any other value marks it closed for
 * today, in red, and sends the tap to MarketCloseDialogClickListener. Both listeners get this
 * adapter and the row position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

/** Rows of starline time slots; open slots lead to the games, closed ones show their times. */
public final class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.SlotHolder> {
    public final Context context;
    public final ArrayList<String> markets;
    public final ArrayList<String> times;
    public final ArrayList<String> results;
    public final ArrayList<String> openFlags;

    /** One slot row. */
    public static final class SlotHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final TextView name;
        public final TextView result;
        public final TextView status;

        public SlotHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.layout);
            this.name = (TextView) view.findViewById(R.id.name);
            this.result = (TextView) view.findViewById(R.id.result);
            this.status = (TextView) view.findViewById(R.id.status);
        }
    }

    public MarketAdapter(Context context, ArrayList<String> markets, ArrayList<String> times, ArrayList<String> results, ArrayList<String> openFlags) {
        this.context = context;
        this.markets = markets;
        this.times = times;
        this.results = results;
        this.openFlags = openFlags;
    }

    @Override
    public int getItemCount() {
        // times sets the row count, so results and openFlags need at least as many entries.
        return this.times.size();
    }

    @Override
    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlotHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.market_timing_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        // The name view shows the slot time.
        holder.name.setText(this.times.get(position));
        holder.result.setText(this.results.get(position));
        // The comparison is exact: "1" is open, while "0", "true" or " 1" count as closed.
        if (this.openFlags.get(position).equals("1")) {
            holder.status.setText("Running now");
            holder.status.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
            // The listener is replaced on each bind, so a recycled row never keeps the tap action
            // of its previous slot.
            holder.layout.setOnClickListener(new StarlineMarketClickListener(this, position));
        } else {
            holder.status.setText("Closed for Today");
            holder.status.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
            holder.layout.setOnClickListener(new MarketCloseDialogClickListener(this, position));
        }
    }
}
