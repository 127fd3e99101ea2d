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

/**
 * Passbook list backed by six parallel lists that all share one index. Every add and remove must
 * touch all six lists, or the rows fall out of step.
 */
public final class PassbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final ArrayList<String> dates;

    public final ArrayList<String> amounts;

    public final ArrayList<String> transactionTypes;

    public final ArrayList<String> remarks;

    public final ArrayList<String> beforeBalances;

    public final ArrayList<String> afterBalances;

    /**
     * When true, the last row is a loading spinner (view type 1) and not a transaction.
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
            // These two views are looked up but not kept.
            ImageView imageView = (ImageView) view.findViewById(R.id.exp_icon);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.topView);
        }
    }

    public PassbookAdapter(Context context, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3, ArrayList<String> arrayList4, ArrayList<String> arrayList5, ArrayList<String> arrayList6) {
        this.context = context;
        this.dates = arrayList;
        this.amounts = arrayList2;
        this.transactionTypes = arrayList3;
        this.remarks = arrayList4;
        this.beforeBalances = arrayList5;
        this.afterBalances = arrayList6;
    }

    // Drops the loading placeholder (the null entry) from every list and notifies the adapter.
    public final void removeLoadingRow() {
        isLoading = false;
        ArrayList<String> dates = this.dates;
        int i = dates.indexOf(null);
        if (i >= 0) {
            dates.remove(i);
            amounts.remove(i);
            transactionTypes.remove(i);
            remarks.remove(i);
            beforeBalances.remove(i);
            afterBalances.remove(i);
            // Notifies the removal at the same index, so RecyclerView animates exactly that row.
            notifyItemRemoved(i);
        }
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    @Override
    public final int getItemViewType(int i2) {
        // Only the last position is the spinner, and only while isLoading is set. With 5 rows and
        // isLoading true, position 4 is type 1.
        return (i2 == this.dates.size() - 1 && this.isLoading) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        // Loading rows reach this method too and are skipped here.
        if (holder instanceof PassbookViewHolder) {
            ArrayList<String> arrayList = this.dates;
            // A null date or remark marks a placeholder entry, and the row is left unbound.
            if (arrayList.get(i2) == null) {
                return;
            }
            PassbookViewHolder passbookViewHolder = (PassbookViewHolder) holder;
            // On an early return a recycled holder keeps the text of its previous row.
            if (arrayList.get(i2) == null || this.remarks.get(i2) == null) {
                return;
            }
            passbookViewHolder.dateText.setText(arrayList.get(i2));
            String str = this.remarks.get(i2);
            // Any remark containing "Deposit by" is shortened to just "Deposit".
            if (str.contains("Deposit by")) {
                str = "Deposit";
            }
            passbookViewHolder.remarkText.setText(str);
            String str2 = this.beforeBalances.get(i2);
            String str3 = this.afterBalances.get(i2);
            // A missing balance is shown as "₹0".
            if (str2 == null) {
                str2 = "0";
            }
            passbookViewHolder.beforeText.setText("₹" + str2);
            if (str3 == null) {
                str3 = "0";
            }
            passbookViewHolder.afterText.setText("₹" + str3);
            String str4 = this.transactionTypes.get(i2);
            String str5 = this.amounts.get(i2);
            Context context = this.context;
            // Only "credit", in any letter case, is shown as a green "+" amount. Null and all
            // other types are shown as a red "-" amount.
            if (str4 != null && str4.equalsIgnoreCase("credit")) {
                passbookViewHolder.amountText.setText("+" + str5);
                passbookViewHolder.amountText.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                return;
            }
            passbookViewHolder.amountText.setText("-" + str5);
            passbookViewHolder.amountText.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i2) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // View type 0 is a transaction row; any other type is the loading spinner.
        if (i2 == 0) {
            return new PassbookViewHolder(from.inflate(R.layout.passbook, recyclerView, false));
        }
        return new LoadingViewHolder(from.inflate(R.layout.item_loading, recyclerView, false));
    }
}
