/*
 * RecyclerView adapter for a transaction history. Each row is bound from five parallel string
 * lists by position: short and full date, order id, remark, amount with a rupee sign, and one of
 * four status panels.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public class TransactionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The five lists are parallel, and each index describes one transaction. Every list must be at
     * least as long as dates, because getItemCount uses dates alone.
     */
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> remarks = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> orderIds = new ArrayList<>();

    /**
     * Keeps the given lists by reference, so callers that change them must notify the adapter
     * afterwards.
     */
    public TransactionAdapter2(ArrayList<String> dates, ArrayList<String> remarks,
                               ArrayList<String> amounts, ArrayList<String> statuses,
                               ArrayList<String> orderIds) {
        this.dates = dates;
        this.remarks = remarks;
        this.amounts = amounts;
        this.statuses = statuses;
        this.orderIds = orderIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the transaction row without attaching it; RecyclerView attaches the holder's
        // view itself.
        View view = ViewHelpers.inflate(parent, R.layout.transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder vh = (TransactionViewHolder) holder;

        // Date
        String fullDate = dates.get(position);
        // The first ten characters serve as the date only, so each date must be at least ten
        // characters long or substring throws. Example: "2024-01-05 10:30" shows "2024-01-05".
        vh.onlyDateText.setText(fullDate.substring(0, 10));

        // Order ID
        vh.orderIdText.setText(orderIds.get(position));

        // Full date
        vh.dateText.setText(fullDate);

        // Remark
        String remark = remarks.get(position);
        // Any remark that contains "Deposit by" is shortened to just "Deposit", so the depositor
        // detail is not shown in the row.
        if (remark.contains("Deposit by")) {
            remark = "Deposit";
        }
        vh.remarkText.setText(remark);

        // Amount
        vh.amountText.setText("₹" + amounts.get(position));

        // Status
        switch (statuses.get(position)) {
            // Exactly one of the four status panels is made visible. A status outside these four
            // strings leaves the panels as they were, which on a recycled holder means the state
            // of the row shown before.
            case "completed":
                vh.pendingLayout.setVisibility(View.GONE);
                vh.successLayout.setVisibility(View.VISIBLE);
                vh.failedLayout.setVisibility(View.GONE);
                vh.cancelledLayout.setVisibility(View.GONE);
                break;

            case "pending":
                vh.pendingLayout.setVisibility(View.VISIBLE);
                vh.successLayout.setVisibility(View.GONE);
                vh.failedLayout.setVisibility(View.GONE);
                vh.cancelledLayout.setVisibility(View.GONE);
                break;

            case "failed":
                vh.pendingLayout.setVisibility(View.GONE);
                vh.successLayout.setVisibility(View.GONE);
                vh.failedLayout.setVisibility(View.VISIBLE);
                vh.cancelledLayout.setVisibility(View.GONE);
                break;

            case "cancelled":
                vh.pendingLayout.setVisibility(View.GONE);
                vh.successLayout.setVisibility(View.GONE);
                vh.failedLayout.setVisibility(View.GONE);
                vh.cancelledLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from dates only, so the other lists must not be shorter.
        return dates.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created so that binding does not
     * search the layout again.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView onlyDateText;
        public final TextView remarkText;
        public final TextView orderIdText;
        public final TextView amountText;
        public final LinearLayout successLayout;
        public final LinearLayout pendingLayout;
        public final LinearLayout failedLayout;
        public final LinearLayout cancelledLayout;

        public TransactionViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.date);
            amountText = view.findViewById(R.id.amount);
            remarkText = view.findViewById(R.id.remark);
            successLayout = view.findViewById(R.id.success);
            pendingLayout = view.findViewById(R.id.pending);
            failedLayout = view.findViewById(R.id.failed);
            cancelledLayout = view.findViewById(R.id.cancelled);
            onlyDateText = view.findViewById(R.id.only_date);
            orderIdText = view.findViewById(R.id.order_id);
        }
    }
}
