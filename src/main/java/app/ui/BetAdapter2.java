/*
 * RecyclerView adapter that shows each entry of numbers as read-only text in a row inflated from
 * R.layout.betlayout, with the number label hidden. The row count follows numbers.size(). amounts
 * gets one "0" appended on every bind call, so its size counts binds rather than rows.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class BetAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; onBindViewHolder appends one "0" per bind.
     */
    public final ArrayList<String> amounts;
    public ArrayList<String> numbers;

    public BetAdapter2(ArrayList<String> numbers) {
        this.numbers = new ArrayList<>();
        this.numbers = numbers;
        this.amounts = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BetViewHolder betViewHolder = (BetViewHolder) viewHolder;
        this.amounts.add("0");
        // View.GONE hides the number label.
        betViewHolder.numberView.setVisibility(View.GONE);
        // Focus, editing and clicks are all turned off, so the amount field acts as a label for
        // the number shown in it.
        betViewHolder.amountInput.setFocusable(false);
        betViewHolder.amountInput.setEnabled(false);
        betViewHolder.amountInput.setClickable(false);
        betViewHolder.amountInput.setText(this.numbers.get(position));
        // Marking the holder as not recyclable keeps RecyclerView from reusing this row's view for
        // another position.
        betViewHolder.setIsRecyclable(false);
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BetViewHolder(androidx.fragment.app.ViewHelpers.inflate(viewGroup, R.layout.betlayout, viewGroup, false));
    }

    public final class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final EditText amountInput;

        public BetViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.number);
            this.amountInput = (EditText) view.findViewById(R.id.amount);
        }
    }
}
