/*
 * Binds three parallel string lists to cards built from the single-bet layout in a RecyclerView:
 * date, amount and remark. The item count comes from the date list alone, so the amount and remark
 * lists must be at least as long, or binding throws IndexOutOfBoundsException. Each bound card's
 * delete icon gets a DialogActionListener2 of kind 0, which passes the holder's current adapter
 * position to the IndexCallback.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class BetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> amounts = new ArrayList();
    public final IndexCallback callback;
    public ArrayList<String> dates = new ArrayList();
    public ArrayList<String> remarks = new ArrayList();

    /**
     * Keeps the caller's list objects rather than copies, so later edits to them appear on the
     * next bind, but nothing here notifies the adapter of such edits.
     */
    public BetListAdapter(ArrayList<String> dates, ArrayList<String> amounts, ArrayList<String> remarks, IndexCallback callback) {
        this.dates = dates;
        this.amounts = amounts;
        this.remarks = remarks;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BetViewHolder viewHolder = (BetViewHolder) holder;
        ArrayList<String> dates = this.dates;
        viewHolder.dateText.setText(dates.get(i));
        viewHolder.amountText.setText(this.amounts.get(i));
        ArrayList<String> remarks = this.remarks;
        // An empty remark is shown as OPEN rather than as a blank field, so the remark list must
        // hold no null entries.
        viewHolder.remarkText.setText(remarks.get(i).isEmpty() ? "OPEN" : remarks.get(i));
        View card = viewHolder.cardView;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
        DisplayMetrics displayMetrics = card.getContext().getResources().getDisplayMetrics();
        // The last card gets a larger bottom margin than the others
        float marginDp = i == dates.size() - 1 ? 70.0f : 5.0f;
        // The dp value is scaled by screen density, e.g. 70 dp at density 2.0 gives 140 px. The
        // margin is set on every bind because a recycled card would otherwise keep the last card's
        // larger margin.
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, displayMetrics);
        card.setLayoutParams(layoutParams);
        // The listener reads the position when tapped, not the bound i, so it stays correct after
        // items above it are removed.
        viewHolder.deleteButton.setOnClickListener(new DialogActionListener2(this, 0, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.single_bets, parent, false);
        return new BetViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    public final class BetViewHolder
    extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView deleteButton;
        public final TextView amountText;
        public final TextView dateText;
        public final TextView remarkText;

        /**
         * Looks up the five child views once per holder so that binding never repeats
         * findViewById.
         */
        public BetViewHolder(View view) {
            super(view);
            this.dateText = (TextView)view.findViewById(R.id.date);
            this.amountText = (TextView)view.findViewById(R.id.amount);
            this.remarkText = (TextView)view.findViewById(R.id.remark);
            this.deleteButton = (ImageView)view.findViewById(R.id.delete);
            this.cardView = (CardView)view.findViewById(R.id.view_card);
        }
    }
}
