/*
 * Shows the deposit history of the DepositHistory screen, one deposit_history_item row per index
 * of six parallel lists: amount, transaction id, note, date, status and image address. The row
 * count comes from amounts, so every other list needs at least as many entries or binding throws
 * IndexOutOfBoundsException. The adapter keeps the caller's lists rather than copies.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evveza.androidmatkaa.DepositHistory;
import com.janta555.R;

import java.util.ArrayList;

/** Rows of the manual deposit history; the lists are parallel. */
public final class DepositHistoryAdapter extends RecyclerView.Adapter<DepositHistoryAdapter.DepositHistoryHolder> {
    public final DepositHistory activity;
    public final ArrayList<String> amounts;
    public final ArrayList<String> transactionIds;
    public final ArrayList<String> notes;
    public final ArrayList<String> dates;
    public final ArrayList<String> statuses;
    public final ArrayList<String> images;

    public DepositHistoryAdapter(DepositHistory activity, ArrayList<String> amounts, ArrayList<String> transactionIds, ArrayList<String> notes, ArrayList<String> dates, ArrayList<String> statuses, ArrayList<String> images) {
        this.activity = activity;
        this.amounts = amounts;
        this.transactionIds = transactionIds;
        this.notes = notes;
        this.dates = dates;
        this.statuses = statuses;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // Only amounts sets the count; e.g. three amounts with two dates fails when row 2 is
        // bound.
        return amounts.size();
    }

    @Override
    public DepositHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach false, since the RecyclerView attaches rows itself.
        return new DepositHistoryHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.deposit_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DepositHistoryHolder holder, int position) {
        holder.amount.setText(amounts.get(position));
        holder.transactionId.setText(transactionIds.get(position));
        holder.note.setText(notes.get(position));
        holder.date.setText(dates.get(position));
        holder.status.setText(statuses.get(position));
        // An empty image string means the deposit has no image, and the view is hidden so no blank
        // space is left. Visibility is set on both paths because rows are recycled.
        if (images.get(position).isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The stored string is loaded as given, with no base URL added; Glide ties the load to
            // the activity's lifecycle.
            Glide.with(activity).load(images.get(position)).into(holder.image);
        }
    }

    /** Views of one deposit history row. */
    public static final class DepositHistoryHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView transactionId;
        public final TextView note;
        public final TextView date;
        public final TextView status;
        public final ImageView image;

        public DepositHistoryHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.amount);
            transactionId = view.findViewById(R.id.transaction_id);
            note = view.findViewById(R.id.note);
            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            image = view.findViewById(R.id.image);
        }
    }
}
