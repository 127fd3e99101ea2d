/*
 * Lists transactions in a RecyclerView from three parallel lists of strings that share one index:
 * remarks, amounts and dates. Each row inflates transaction_details and caches its three text
 * views in TransactionViewHolder. On bind, the entries at the row's position are copied into those
 * views unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> remarks = new ArrayList<>();

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView date;
        public final TextView remark;

        public TransactionViewHolder(View view) {
            super(view);
            TextView dateView = (TextView) view.findViewById(R.id.date);
            date = dateView;

            TextView amountView = (TextView) view.findViewById(R.id.amount);
            amount = amountView;

            TextView remarkView = (TextView) view.findViewById(R.id.remark);
            remark = remarkView;
        }
    }

    /**
     * The parameter order is remarks, amounts, dates. Each list is kept by reference and replaces
     * the empty default.
     */
    public TransactionAdapter(ArrayList<String> remarkList, ArrayList<String> amountList, ArrayList<String> dateList) {
        remarks = remarkList;
        amounts = amountList;
        dates = dateList;
    }

    /**
     * The row count comes from remarks, so amounts and dates need at least as many entries or
     * binding throws IndexOutOfBoundsException. Any extra entries in those two lists are never
     * shown.
     */
    @Override
    public int getItemCount() {
        return remarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always holds because onCreateViewHolder creates only TransactionViewHolder
        // instances.
        RecyclerView.ViewHolder holder = viewHolder;

        ((TransactionViewHolder) holder).remark.setText(remarks.get(position));
        ((TransactionViewHolder) holder).amount.setText(amounts.get(position));
        ((TransactionViewHolder) holder).date.setText(dates.get(position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.transaction_details, parent, false));
    }
}
