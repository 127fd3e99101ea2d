/*
 * Lists withdraw requests in a RecyclerView, one row per amount, with the date, status, fund id
 * and source at the same index in parallel lists. The view holder inflates withdraw_requests and
 * keeps seven of its views. Binding fills in the text views, then colours the status and loads a
 * status icon with Glide according to the status text. "Pending" shows yellow with the pending
 * image and "Successful" shows green with success_green. Any other status shows red with
 * close_icon.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;
import com.evveza.androidmatkaa.WithdrawRequests;

import java.util.ArrayList;

public final class WithdrawRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> amounts = new ArrayList<>();
    /**
     * This is the WithdrawRequests activity, used for colours and as the Glide context, which ties
     * the image loads to that activity's lifecycle.
     */
    public final Context context;
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> fundIds = new ArrayList<>();
    public ArrayList<String> sources = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();

    /**
     * Being a static nested class, the holder keeps no reference to the adapter.
     */
    public static final class WithdrawRequestViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView creditDate;
        public final TextView date;
        public final TextView fundId;
        public final TextView source;
        public final TextView status;
        public final ImageView statusImage;

        public WithdrawRequestViewHolder(View view) {
            super(view);
            TextView dateView = (TextView) view.findViewById(R.id.date);
            date = dateView;

            TextView creditDateView = (TextView) view.findViewById(R.id.credit_date);
            creditDate = creditDateView;

            TextView amountView = (TextView) view.findViewById(R.id.amount);
            amount = amountView;

            TextView statusView = (TextView) view.findViewById(R.id.status);
            status = statusView;
            TextView paymentMethodView = (TextView) view.findViewById(R.id.payment_method);

            TextView acNoView = (TextView) view.findViewById(R.id.ac_no);

            TextView holderNameView = (TextView) view.findViewById(R.id.holder_name);

            TextView bankNameView = (TextView) view.findViewById(R.id.bank_name);

            TextView ifscView = (TextView) view.findViewById(R.id.ifsc);

            view.findViewById(R.id.pending);

            ImageView statusImageView = (ImageView) view.findViewById(R.id.status_image);
            statusImage = statusImageView;

            view.findViewById(R.id.bank_view);

            LinearLayout bankBlock = (LinearLayout) view.findViewById(R.id.bank_block);

            LinearLayout holderBlock = (LinearLayout) view.findViewById(R.id.holder_block);

            TextView acTitleView = (TextView) view.findViewById(R.id.ac_title);

            TextView receiptView = (TextView) view.findViewById(R.id.receipt);

            LinearLayout remarkBlock = (LinearLayout) view.findViewById(R.id.remark_view);

            TextView remarkView = (TextView) view.findViewById(R.id.remark);

            TextView fundIdView = (TextView) view.findViewById(R.id.fund_id);
            fundId = fundIdView;

            TextView sourceView = (TextView) view.findViewById(R.id.source);
            source = sourceView;
        }
    }

    /**
     * The parameter order is amounts, dates, statuses, fund ids, sources. Each list is kept by
     * reference.
     */
    public WithdrawRequestAdapter(WithdrawRequests withdrawRequests, ArrayList<String> amountList, ArrayList<String> dateList, ArrayList<String> statusList, ArrayList<String> fundIdList, ArrayList<String> sourceList) {
        context = withdrawRequests;
        amounts = amountList;
        dates = dateList;
        statuses = statusList;
        fundIds = fundIdList;
        sources = sourceList;
    }

    /**
     * The row count comes from amounts, so the other four lists need at least as many entries or
     * binding throws IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        return amounts.size();
    }

    /**
     * Each branch below sets both the status colour and the status image, so a recycled row never
     * keeps the previous row's status styling.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecyclerView.ViewHolder holder = viewHolder;

        ((WithdrawRequestViewHolder) holder).date.setText(dates.get(position));
        ((WithdrawRequestViewHolder) holder).creditDate.setText(dates.get(position));
        ((WithdrawRequestViewHolder) holder).amount.setText(amounts.get(position));
        ((WithdrawRequestViewHolder) holder).status.setText(statuses.get(position));
        ((WithdrawRequestViewHolder) holder).fundId.setText(fundIds.get(position));
        ((WithdrawRequestViewHolder) holder).source.setText(sources.get(position));
        // Matching ignores case, so "pending" or "PENDING" also take this branch. A status such as
        // "Rejected", or a misspelt one, falls through to the red close icon, and a null status
        // throws here.
        if (statuses.get(position).equalsIgnoreCase("Pending")) {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
            com.bumptech.glide.Glide.with(context).load(R.drawable.pending).into(((WithdrawRequestViewHolder) holder).statusImage);
        } else if (statuses.get(position).equalsIgnoreCase("Successful")) {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_green_700));
            com.bumptech.glide.Glide.with(context).load(R.drawable.success_green).into(((WithdrawRequestViewHolder) holder).statusImage);
        } else {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_red_700));
            com.bumptech.glide.Glide.with(context).load(R.drawable.close_icon).into(((WithdrawRequestViewHolder) holder).statusImage);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawRequestViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.withdraw_requests, parent, false));
    }
}
