/*
 * Lists chart names in cards, one row per entry of items. Each bind gives the card, the jodi label
 * and the panel label their own click listener, carrying this adapter and the row position. Those
 * listeners can then look the entry up in items; which screen each one opens is decided in those
 * listener classes.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class ChartAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, not a copy, so later edits to that list
     * change what rows read when they are bound.
     */
    public ArrayList<String> items = new ArrayList<>();
    public final Context context;
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChartViewHolder holder = (ChartViewHolder) viewHolder;
        // New listeners are made on every bind, so each one always carries the position the holder
        // is currently showing.
        holder.cardView.setOnClickListener(new ListItemClickListener(this, i, 1));
        CharSequence name = this.items.get(i);
        holder.nameView.setText(name);
        holder.jodiView.setOnClickListener(new JodiChartClickListener(this, i));
        holder.panelView.setOnClickListener(new ChartOpenClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ChartViewHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.chart_layout, recyclerView, false));
    }

    public ChartAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ChartViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView jodiView;
        public final TextView panelView;
        public final CardView cardView;
        public ChartViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.jodiView = (TextView) view.findViewById(R.id.jodi);
            this.panelView = (TextView) view.findViewById(R.id.panel);
            this.cardView = (CardView) view.findViewById(R.id.layout);
        }
    }
}
