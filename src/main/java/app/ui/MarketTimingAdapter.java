/*
 * Shows the market list of a DelhiJodiMarkets screen in a RecyclerView, one row per index across
 * the lists handed to the constructor. onCreateViewHolder inflates market_timing_layout and caches
 * its views in MarketViewHolder. onBindViewHolder fills in the name and result, then styles the
 * row by its open flag. An open row shows "Running now" in green with an accent play icon and
 * routes taps to DelhiGamesClickListener. Any other flag shows "Closed for Today" in red and
 * routes taps to ClosedMarketClickListener; both listeners get the adapter and the row position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.DelhiJodiMarkets;

import java.util.ArrayList;

/**
 * Binds one row per market from six parallel lists that share the same index. Every list must be
 * at least as long as results, or binding throws IndexOutOfBoundsException.
 */
public final class MarketTimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the activity passed in, and its resources supply the row colours.
     */
    public final Context context;
    /**
     * The constructor replaces each of these lists, so the empty defaults last only until then.
     * The adapter holds the caller's list objects by reference.
     */
    public ArrayList<String> secondNames = new ArrayList<>();
    public ArrayList<String> markets = new ArrayList<>();
    public ArrayList<String> openFlags = new ArrayList<>();
    public ArrayList<String> times = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> closeResults = new ArrayList<>();
    /**
     * Looks up each child view once per inflated row so that every bind reuses them. An id missing
     * from the layout leaves its field null, and binding then throws.
     */
    public final class MarketViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView play_image;
        public final RelativeLayout layout;
        public final TextView result;
        public final TextView status;

        public MarketViewHolder(View view) {
            super(view);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout);
            layout = relativeLayout;

            TextView textView = (TextView) view.findViewById(R.id.name);
            name = textView;

            TextView textView2 = (TextView) view.findViewById(R.id.result);
            result = textView2;

            TextView textView3 = (TextView) view.findViewById(R.id.status);
            status = textView3;

            ImageView imageView = (ImageView) view.findViewById(R.id.play_image);
            play_image = imageView;

        }
    }

    /**
     * The lists follow the fields of each entry: a list per key in order, from market
     * to close result. The open flag list on its own decides whether this row runs.
     */
    public MarketTimingAdapter(DelhiJodiMarkets activity, ArrayList marketList, ArrayList openFlagList, ArrayList timeList, ArrayList resultList, ArrayList secondNameList, ArrayList closeResultList) {
        context = activity;
        markets = marketList;
        openFlags = openFlagList;
        times = timeList;
        results = resultList;
        secondNames = secondNameList;
        closeResults = closeResultList;
    }

    @Override
    public int getItemCount() {
        // The row count comes from results alone, so the other five lists must be at least this
        // long.
        return results.size();
    }

    /**
     * Each row listener captures position as it was at bind time. The SuppressLint annotation on
     * the parameter silences the lint warning about holding on to that position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        RecyclerView.ViewHolder holder = viewHolder;

        // These logs run on every bind and read all six lists, so a list that is too short throws
        // here before any view is set.
        Log.e("market",markets.get(position));
        Log.e("name",openFlags.get(position));
        Log.e("is_open",times.get(position));
        Log.e("time",results.get(position));
        Log.e("result",secondNames.get(position));
        Log.e("result_time",closeResults.get(position));
        ((MarketViewHolder) holder).name.setText(markets.get(position));
        ((MarketViewHolder) holder).result.setText(results.get(position));
        // Only the exact string "1" counts as open, so "0", "true" or " 1" all take the closed
        // branch. A null flag throws.
        if (openFlags.get(position).equals("1")) {
            ((MarketViewHolder) holder).status.setText("Running now");
            ((MarketViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            ((MarketViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_green_800));
            ((MarketViewHolder) holder).layout.setOnClickListener(new DelhiGamesClickListener(MarketTimingAdapter.this,position));
            ((MarketViewHolder) holder).play_image.setColorFilter(ContextCompat.getColor(context, R.color.accent));

        } else {
            ((MarketViewHolder) holder).layout.setOnClickListener(new ClosedMarketClickListener(MarketTimingAdapter.this,position));
            ((MarketViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_green_800));
            ((MarketViewHolder) holder).play_image.setColorFilter(ContextCompat.getColor(context, R.color.back));
            ((MarketViewHolder) holder).status.setText("Closed for Today");
            ((MarketViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_red_600));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MarketViewHolder(androidx.fragment.app.ViewHelpers.inflate(viewGroup, R.layout.market_timing_layout, viewGroup, false));
    }
}
