/*
 * Shows passbook transactions from six parallel lists that share row indices. Every row's date,
 * amount, type, remark and before/after balances are read at the same index, so the lists must
 * stay the same length. A null date is the loading placeholder. While isLoading is set, the last
 * row gets view type 1, so onCreateViewHolder inflates item_loading for it. removeLoadingRow takes
 * the placeholder out of every list again.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class PassbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * The row count comes from this list, and a null entry here marks the loading placeholder.
     */
    public final ArrayList<String> dates;

    public final ArrayList<String> amounts;

    public final ArrayList<String> transactionTypes;

    public final ArrayList<String> remarks;

    public final ArrayList<String> beforeBalances;

    public final ArrayList<String> afterBalances;

    /**
     * Affects only the last row's view type; it is cleared again by removeLoadingRow.
     */
    public boolean isLoading = false;

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public static final class PassbookViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;
        public final TextView amountText;

        public final TextView remarkText;

        public final TextView beforeText;

        public final TextView afterText;

        public PassbookViewHolder(View view) {
            super(view);
            this.dateText = (TextView) view.findViewById(R.id.date);
            this.amountText = (TextView) view.findViewById(R.id.amount);
            this.remarkText = (TextView) view.findViewById(R.id.remark);
            this.beforeText = (TextView) view.findViewById(R.id.before_deduction);
            this.afterText = (TextView) view.findViewById(R.id.after_deduction);
            ImageView imageView = (ImageView) view.findViewById(R.id.exp_icon);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.topView);
        }
    }

    public PassbookAdapter(Context context, ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> transactionTypes, ArrayList<String> remarks, ArrayList<String> beforeBalances, ArrayList<String> afterBalances) {
        this.context = context;
        this.dates = dates;
        this.amounts = amounts;
        this.transactionTypes = transactionTypes;
        this.remarks = remarks;
        this.beforeBalances = beforeBalances;
        this.afterBalances = afterBalances;
    }

    // Drops the loading placeholder (the null entry) from every list and notifies the adapter.
    public final void removeLoadingRow() {
        isLoading = false;
        ArrayList<String> dates = this.dates;
        // indexOf finds the first null date. If there is none, isLoading is still cleared but
        // nothing is removed or notified.
        int index = dates.indexOf(null);
        if (index >= 0) {
            // The same index is removed from all six lists to keep rows aligned; for example, a
            // null at index 10 of 11 leaves 10 entries in each.
            dates.remove(index);
            amounts.remove(index);
            transactionTypes.remove(index);
            remarks.remove(index);
            beforeBalances.remove(index);
            afterBalances.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // With 11 dates and isLoading true, position 10 gives 1 (loading view) and positions 0 to
        // 9 give 0. When isLoading is false, every row is type 0.
        return (position == this.dates.size() - 1 && this.isLoading) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders have no views to fill, so they are not bound.
        if (holder instanceof PassbookViewHolder) {
            ArrayList<String> dates = this.dates;
            // Rows whose date is null are skipped without setting any text.
            if (dates.get(position) == null) {
                return;
            }
            PassbookViewHolder passbookViewHolder = (PassbookViewHolder) holder;
            if (dates.get(position) == null || this.remarks.get(position) == null) {
                return;
            }
            passbookViewHolder.dateText.setText(dates.get(position));
            String remark = this.remarks.get(position);
            // Any remark containing "Deposit by" is shown as just "Deposit"; for example, "Deposit
            // by UPI" becomes "Deposit".
            if (remark.contains("Deposit by")) {
                remark = "Deposit";
            }
            passbookViewHolder.remarkText.setText(remark);
            String before = this.beforeBalances.get(position);
            String after = this.afterBalances.get(position);
            // Missing balances are shown as ₹0.
            if (before == null) {
                before = "0";
            }
            passbookViewHolder.beforeText.setText("₹" + before);
            if (after == null) {
                after = "0";
            }
            passbookViewHolder.afterText.setText("₹" + after);
            String type = this.transactionTypes.get(position);
            String amount = this.amounts.get(position);
            Context context = this.context;
            // The match ignores case, so "Credit" and "CREDIT" both show "+amount" in green. Any
            // other type, or null, shows "-amount" in red.
            if (type != null && type.equalsIgnoreCase("credit")) {
                passbookViewHolder.amountText.setText("+" + amount);
                passbookViewHolder.amountText.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                return;
            }
            passbookViewHolder.amountText.setText("-" + amount);
            passbookViewHolder.amountText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 gets a passbook row; any other type gets the loading layout.
        if (viewType == 0) {
            return new PassbookViewHolder(inflater.inflate(R.layout.passbook, parent, false));
        }
        return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
    }
}
