/*
 * Shows a paged bid history list. Nine parallel lists hold one field each, and the same position
 * across all nine lists makes up one bid row. A caller can mark the last row as a loading
 * placeholder with hasLoadingItem and add a null entry at the end of the lists. That row then gets
 * its own view type and is never bound. removeTrailingNull later drops that null entry from every
 * list and clears the flag.
 */
package app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class BidHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All nine lists are indexed together. Entry i of each list describes the same bid, so they
     * must be kept the same length when rows are added or removed.
     */
    public final ArrayList<String> dates;
    public final ArrayList<String> bazars;
    public final ArrayList<String> amounts;
    public final ArrayList<String> bets;
    public final ArrayList<String> times;
    public final ArrayList<String> bidIds;
    public final ArrayList<String> games;
    public final ArrayList<String> bidStatuses;
    public final ArrayList<String> onlyDates;
    /**
     * When true, the last position is shown as the loading row rather than as a bid.
     */
    public boolean hasLoadingItem = false;

    /**
     * The lists are stored as given and not copied, so later changes the caller makes to them are
     * what the adapter shows after a notify call.
     */
    public BidHistoryAdapter(ArrayList dates, ArrayList bazars, ArrayList amounts, ArrayList bets, ArrayList times, ArrayList bidIds, ArrayList games, ArrayList bidStatuses, ArrayList onlyDates) {
        this.dates = dates;
        this.bazars = bazars;
        this.amounts = amounts;
        this.bets = bets;
        this.times = times;
        this.bidIds = bidIds;
        this.games = games;
        this.bidStatuses = bidStatuses;
        this.onlyDates = onlyDates;
    }

    @Override
    public final int getItemCount() {
        // The count comes from dates alone, and it includes the trailing loading entry when there
        // is one.
        return this.dates.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // These checks only log. They do not stop binding on their own; the combined check below
        // does that.
        if (this.dates.size() == 0) {
            Log.e("adapter_list", "date is EMPTY");
        }
        if (this.bazars.size() == 0) {
            Log.e("adapter_list", "bazar is EMPTY");
        }
        if (this.amounts.size() == 0) {
            Log.e("adapter_list", "amount is EMPTY");
        }
        if (this.bets.size() == 0) {
            Log.e("adapter_list", "bet is EMPTY");
        }
        if (this.times.size() == 0) {
            Log.e("adapter_list", "time is EMPTY");
        }
        if (this.bidIds.size() == 0) {
            Log.e("adapter_list", "bid_id is EMPTY");
        }
        if (this.games.size() == 0) {
            Log.e("adapter_list", "game is EMPTY");
        }
        if (this.bidStatuses.size() == 0) {
            Log.e("adapter_list", "bid_status is EMPTY");
        }
        if (this.onlyDates.size() == 0) {
            Log.e("adapter_list", "only_date is EMPTY");
        }
        // Binding goes ahead only when every list has data and the holder is a PlayedBidHolder, so
        // a LoadingHolder is left as inflated.
        if (this.dates.size() != 0 && this.bazars.size() != 0 && this.amounts.size() != 0 && this.bets.size() != 0 && this.times.size() != 0 && this.bidIds.size() != 0 && this.games.size() != 0 && this.bidStatuses.size() != 0 && this.onlyDates.size() != 0 && (viewHolder instanceof PlayedBidHolder)) {
            PlayedBidHolder playedBidHolder = (PlayedBidHolder) viewHolder;
            int size = this.dates.size();
            // This guards against lists of different lengths. For example, with 5 dates but only 4
            // amounts, position 4 is logged and skipped rather than throwing.
            if (position < 0 || position >= size || position >= this.bazars.size() || position >= this.amounts.size() || position >= this.bets.size() || position >= this.times.size() || position >= this.bidIds.size() || position >= this.games.size() || position >= this.bidStatuses.size() || position >= this.onlyDates.size()) {
                Log.e("adapter", "Invalid position=" + position);
                return;
            }
            playedBidHolder.dateText.setText((CharSequence)this.dates.get(position));
            playedBidHolder.bazarText.setText((CharSequence)this.bazars.get(position));
            playedBidHolder.amountText.setText((CharSequence)this.amounts.get(position));
            playedBidHolder.betText.setText((CharSequence)this.bets.get(position));
            playedBidHolder.timeText.setText((CharSequence)this.times.get(position));
            // Every "=" is removed from the bid id, so "=1234" is shown as "1234".
            playedBidHolder.bidIdText.setText(this.bidIds.get(position).replace("=", ""));
            playedBidHolder.gameText.setText((CharSequence)this.games.get(position));
            playedBidHolder.onlyDateText.setText((CharSequence)this.onlyDates.get(position));
            Log.e("stats", "=" + this.bidStatuses.get(position));
            // A null or whitespace-only status hides the win amount area. Any other value shows
            // that area and the status text. Because views are recycled, both branches set
            // visibility.
            if (this.bidStatuses.get(position) == null || this.bidStatuses.get(position).trim().equals("")) {
                playedBidHolder.winAmountView.setVisibility(View.GONE);
            } else {
                Log.e("stats", "<=" + this.bidStatuses.get(position));
                playedBidHolder.winAmountView.setVisibility(View.VISIBLE);
                playedBidHolder.bidStatusText.setText((CharSequence)this.bidStatuses.get(position));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // View type 0 gets the bid row layout. Every other type, which here is only 1, gets the
        // loading layout.
        if (viewType == 0) {
            return new PlayedBidHolder(inflater.inflate(R.layout.played, recyclerView, false));
        }
        return new LoadingHolder(inflater.inflate(R.layout.item_loading, recyclerView, false));
    }

    public static final class PlayedBidHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView bazarText;
        public final TextView amountText;
        public final TextView betText;
        public final TextView timeText;
        public final TextView bidIdText;
        public final TextView gameText;
        public final TextView bidStatusText;
        public final TextView onlyDateText;
        public final LinearLayout winAmountView;

        public PlayedBidHolder(View view) {
            super(view);
            this.dateText = view.findViewById(R.id.date);
            this.bazarText = view.findViewById(R.id.bazar);
            this.amountText = view.findViewById(R.id.amount);
            this.betText = view.findViewById(R.id.bet);
            this.timeText = view.findViewById(R.id.time);
            this.bidIdText = view.findViewById(R.id.bid_id);
            this.gameText = view.findViewById(R.id.game);
            this.bidStatusText = view.findViewById(R.id.bid_status);
            this.onlyDateText = view.findViewById(R.id.only_date);
            this.winAmountView = view.findViewById(R.id.win_amount_view);
        }
    }

    public static final class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position becomes type 1, and only while hasLoadingItem is set. For
        // example, with 10 entries and the flag on, position 9 is the loading row and positions 0
        // to 8 are bids.
        return (position == this.dates.size() - 1 && this.hasLoadingItem) ? 1 : 0;
    }

    /**
     * Clears the loading flag, and removes the last entry from all nine lists only if the last
     * date is null. A real last bid is never removed. Each list must have at least as many entries
     * as dates, or a remove call will throw.
     */
    public final void removeTrailingNull() {
        this.hasLoadingItem = false;
        ArrayList<String> dates = this.dates;
        if (dates != null && dates.size() != 0) {
            int last = dates.size() - 1;
            if (dates.get(last) == null) {
                dates.remove(last);
                this.bazars.remove(last);
                this.amounts.remove(last);
                this.bets.remove(last);
                this.times.remove(last);
                this.bidIds.remove(last);
                this.games.remove(last);
                this.bidStatuses.remove(last);
                this.onlyDates.remove(last);
                // Tells the RecyclerView about the single removed row, so the remaining rows are
                // not rebound.
                notifyItemRemoved(last);
            }
        }
    }
}
