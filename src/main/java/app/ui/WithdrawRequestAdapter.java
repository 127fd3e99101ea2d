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

/**
 * Lists withdraw requests from five parallel lists (amount, date, status, fund id, source) that
 * share the same index.
 */
public final class WithdrawRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> amounts = new ArrayList<>();
    public final Context context;
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> fundIds = new ArrayList<>();
    public ArrayList<String> sources = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();

    public static final class WithdrawRequestViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView creditDate;
        public final TextView date;
        public final TextView fundId;
        public final TextView source;
        public final TextView status;
        public final ImageView statusImage;

        /**
         * Several lookups below are not stored in fields. Only date, creditDate, amount, status,
         * statusImage, fundId and source are used when binding.
         */
        public WithdrawRequestViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.date);
            date = textView;

            TextView textView2 = (TextView) view.findViewById(R.id.credit_date);
            creditDate = textView2;

            TextView textView3 = (TextView) view.findViewById(R.id.amount);
            amount = textView3;

            TextView textView9 = (TextView) view.findViewById(R.id.status);
            status = textView9;
            TextView textView4 = (TextView) view.findViewById(R.id.payment_method);

            TextView textView5 = (TextView) view.findViewById(R.id.ac_no);

            TextView textView6 = (TextView) view.findViewById(R.id.holder_name);

            TextView textView7 = (TextView) view.findViewById(R.id.bank_name);

            TextView textView8 = (TextView) view.findViewById(R.id.ifsc);

            view.findViewById(R.id.pending);

            ImageView imageView = (ImageView) view.findViewById(R.id.status_image);
            statusImage = imageView;

            view.findViewById(R.id.bank_view);

            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.bank_block);

            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.holder_block);

            TextView textView10 = (TextView) view.findViewById(R.id.ac_title);

            TextView textView11 = (TextView) view.findViewById(R.id.receipt);

            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.remark_view);

            TextView textView12 = (TextView) view.findViewById(R.id.remark);

            TextView textView13 = (TextView) view.findViewById(R.id.fund_id);
            fundId = textView13;

            TextView textView15 = (TextView) view.findViewById(R.id.source);
            source = textView15;
        }
    }

    /**
     * The argument order is amounts, dates, statuses, fundIds, sources. All five lists must be the
     * same length.
     */
    public WithdrawRequestAdapter(WithdrawRequests withdrawRequests, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5) {
        context = withdrawRequests;
        amounts = arrayList;
        dates = arrayList2;
        statuses = arrayList3;
        fundIds = arrayList4;
        sources = arrayList5;
    }

    @Override
    public int getItemCount() {
        // The row count comes from amounts alone; a shorter list throws IndexOutOfBoundsException
        // on bind.
        return amounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;

        ((WithdrawRequestViewHolder) holder).date.setText(dates.get(i));
        ((WithdrawRequestViewHolder) holder).creditDate.setText(dates.get(i));
        ((WithdrawRequestViewHolder) holder).amount.setText(amounts.get(i));
        ((WithdrawRequestViewHolder) holder).status.setText(statuses.get(i));
        ((WithdrawRequestViewHolder) holder).fundId.setText(fundIds.get(i));
        ((WithdrawRequestViewHolder) holder).source.setText(sources.get(i));
        // The status is matched without regard to case. "Pending" shows yellow, "Successful" shows
        // green, and any other value, including an empty one, shows red with the close icon.
        if (statuses.get(i).equalsIgnoreCase("Pending")) {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
            // The image is loaded through Glide, tied to the lifecycle of this context.
            com.bumptech.glide.Glide.with(context).load(R.drawable.pending).into(((WithdrawRequestViewHolder) holder).statusImage);
        } else if (statuses.get(i).equalsIgnoreCase("Successful")) {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_green_700));
            com.bumptech.glide.Glide.with(context).load(R.drawable.success_green).into(((WithdrawRequestViewHolder) holder).statusImage);
        } else {
            ((WithdrawRequestViewHolder) holder).status.setTextColor(context.getResources().getColor(R.color.md_red_700));
            com.bumptech.glide.Glide.with(context).load(R.drawable.close_icon).into(((WithdrawRequestViewHolder) holder).statusImage);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates withdraw_requests for each row.
        return new WithdrawRequestViewHolder(androidx.fragment.app.t0_2.g(viewGroup, R.layout.withdraw_requests, viewGroup, false));
    }
}
