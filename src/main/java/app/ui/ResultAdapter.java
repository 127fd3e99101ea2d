/*
 * RecyclerView adapter for the market result list, reading each row from eight parallel string
 * lists indexed by position. Each bind sets the row's texts, spacing and play button visibility,
 * then picks a state: closed when neither the open nor the close flag is "1", running otherwise,
 * and a holiday state that overrides both when the open time reads "HOLIDAY". Each state installs
 * its own click listeners for the card and the play button, so every bind replaces the listeners a
 * recycled row carried.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.MarketCloseView;

import app.clicks.IndexClickListener;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MarketCloseView closeView;
    public final Context context;
    /**
     * The lists are parallel: index i of each describes the same market, so all must hold at least
     * getItemCount entries.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> closeFlags = new ArrayList<>();
    public ArrayList<String> openTimes = new ArrayList<>();
    public ArrayList<String> closeTimes = new ArrayList<>();
    public ArrayList<String> openFlags = new ArrayList<>();
    public ArrayList<String> openResults = new ArrayList<>();
    public ArrayList<String> closeResults = new ArrayList<>();

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultHolder holder = (ResultHolder) viewHolder;
        // The row at names.size() - 1 gets a 70 dp bottom margin and every other row 8 dp; unit 1
        // is TypedValue.COMPLEX_UNIT_DIP, e.g. 8 dp on a screen of density 2.0 gives 16 pixels.
        // Both branches set it because a recycled holder keeps its old margin.
        if (position == this.names.size() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams()).bottomMargin = (int) TypedValue.applyDimension(1, 70.0f, holder.cardView.getContext().getResources().getDisplayMetrics());
            // setLayoutParams is called again with the same object so the changed margin triggers
            // a new layout pass.
            holder.cardView.setLayoutParams((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams());
        } else {
            ((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams()).bottomMargin = (int) TypedValue.applyDimension(1, 8.0f, holder.cardView.getContext().getResources().getDisplayMetrics());
            holder.cardView.setLayoutParams((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams());
        }
        holder.nameView.setText(this.names.get(position));
        holder.resultView.setText(this.results.get(position));
        holder.openTimeView.setText(this.openTimes.get(position));
        holder.closeTimeView.setText(this.closeTimes.get(position));
        // Chart taps go to an ItemClickListener with code 1 in every state.
        holder.chartView.setOnClickListener(new ItemClickListener(this, position, 1));
        // The play button shows only when the stored bet_active preference is "1"; a missing value
        // defaults to "0" and hides it.
        if (this.context.getSharedPreferences("cuevasoft", 0).getString("bet_active", "0").equals("1")) {
            holder.playGameView.setVisibility(0);
        } else {
            holder.playGameView.setVisibility(8);
        }
        // Closed only when neither flag is "1", e.g. open "0" with close "0"; open "0" with close
        // "1" counts as running.
        if (!this.openFlags.get(position).equals("1") && !this.closeFlags.get(position).equals("1")) {
            holder.statusView.setText("Betting is Closed");
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.stop_ic).into(holder.playImageView);
            holder.statusView.setText("Closed for today");
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_white_1000));
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
            holder.playGameView.setOnClickListener(new IndexClickListener(this, position, 1));
            holder.cardView.setOnClickListener(new MarketCloseClickListener(this, position));
        } else {
            holder.statusView.setText("Running for today");
            // Running rows read "Running for close" when the close flag is exactly "0", e.g. open
            // "1", close "0"; any other close value keeps "Running for today".
            if (this.closeFlags.get(position).equals("0")) {
                holder.statusView.setText("Running for close");
            }
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.play_ic).into(holder.playImageView);
            holder.playGameView.setOnClickListener(new GameSelectionClickListener(this, position));
            holder.cardView.setOnClickListener(new MarketPlayClickListener(this, position));
        }
        // Checked after the flags so a holiday overrides either state: its texts and listeners
        // replace those just set, whatever the flags say.
        if (this.openTimes.get(position).equals("HOLIDAY")) {
            com.bumptech.glide.Glide.with(this.context).load(R.drawable.stop_ic).into(holder.playImageView);
            holder.statusView.setText("Closed due Holiday");
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
            holder.playGameView.setOnClickListener(new ListItemClickListener(this, position, 2));
            holder.cardView.setOnClickListener(new IndexClickListener(this, position, 1));
        }
        // The game-time icon opens market details in every state.
        holder.gameTimeView.setOnClickListener(new MarketDetailsClickListener(this, position));
    }

    /**
     * Every row uses the same layout; viewType is not used.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ResultHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.result_layout, recyclerView, false));
    }

    public ResultAdapter(Context context, ArrayList<String> names, ArrayList<String> results, ArrayList<String> closeFlags, ArrayList<String> openTimes, ArrayList<String> closeTimes, ArrayList<String> openFlags, ArrayList<String> openResults, ArrayList<String> closeResults, MarketCloseView marketCloseView) {
        this.context = context;
        this.names = names;
        this.results = results;
        this.closeFlags = closeFlags;
        this.openTimes = openTimes;
        this.closeTimes = closeTimes;
        this.openFlags = openFlags;
        this.openResults = openResults;
        this.closeResults = closeResults;
        this.closeView = marketCloseView;
    }

    /**
     * The count comes from results while the last-row margin test uses names, so the two lists
     * must be the same size for the margin to land on the last row.
     */
    public final int getItemCount() {
        return this.results.size();
    }

    /**
     * Caches the row's views, found once by id when the holder is created.
     */
    public final class ResultHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final LinearLayout chartView;
        public final TextView closeTimeView;
        public final ImageView gameTimeView;
        public final TextView nameView;
        public final TextView openTimeView;
        public final ImageView playImageView;
        public final LinearLayout playGameView;
        public final TextView resultView;
        public final TextView statusView;

        public ResultHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.playImageView = (ImageView) view.findViewById(R.id.play_image);
            this.resultView = (TextView) view.findViewById(R.id.result);
            this.openTimeView = (TextView) view.findViewById(R.id.open_time);
            this.closeTimeView = (TextView) view.findViewById(R.id.close_time);
            this.playGameView = (LinearLayout) view.findViewById(R.id.play_game);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            this.statusView = (TextView) view.findViewById(R.id.status);
            this.chartView = (LinearLayout) view.findViewById(R.id.chart);
            this.gameTimeView = (ImageView) view.findViewById(R.id.game_time);
            this.cardView = (CardView) view.findViewById(R.id.view_card);
        }
    }
}
