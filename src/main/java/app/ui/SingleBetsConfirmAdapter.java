/*
 * Shows one row per entry with a date, an amount and a remark, taken from three parallel lists
 * passed in by the caller. The row count comes from dates alone. So amounts and remarks need at
 * least as many entries, or binding throws IndexOutOfBoundsException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class SingleBetsConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given, not copied, so the caller's later edits change what later binds show.
     */
    public final ArrayList<String> dates;
    public final ArrayList<String> amounts;
    public final ArrayList<String> remarks;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SingleBetsViewHolder holder = (SingleBetsViewHolder) viewHolder;
        // Each value is taken at the same index position, so the three lists must stay in the same order.
        CharSequence date = this.dates.get(position);
        holder.dateView.setText(date);
        CharSequence remark = this.remarks.get(position);
        holder.remarkView.setText(remark);
        CharSequence amount = this.amounts.get(position);
        holder.amountView.setText(amount);
    }

    /**
     * Argument order is dates, amounts, remarks; swapping two of these string lists still compiles
     * but shows values under the wrong labels.
     */
    public SingleBetsConfirmAdapter(ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> remarks) {
        this.dates = dates;
        this.amounts = amounts;
        this.remarks = remarks;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.single_bets_confirm, parent, false);
        return new SingleBetsViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Because only dates is counted, any amount or remark past the size of dates is never
        // shown.
        return this.dates.size();
    }

    public final class SingleBetsViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView amountView;
        public final TextView remarkView;
    
        public SingleBetsViewHolder(View view) {
            super(view);
            this.dateView = (TextView) view.findViewById(R.id.date);
            this.amountView = (TextView) view.findViewById(R.id.amount);
            this.remarkView = (TextView) view.findViewById(R.id.remark);
        }
    }
}
