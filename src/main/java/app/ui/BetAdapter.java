/*
 * Shows one row per entry of numbers, each with a label and an amount input, and keeps the typed
 * amounts in the parallel amounts list. Binding a row pads amounts with "0" up to that position
 * and attaches a BetAmountWatcher tied to the row's position. The watcher writes the capped amount
 * back into amounts and reports the row to callback. Rows are marked non-recyclable, so each
 * holder stays tied to the position its watcher was given.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;

public final class BetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount follows the
     * caller's list.
     */
    public ArrayList<String> numbers = new ArrayList<>();
    /**
     * Entered amounts as strings, indexed like numbers; filled lazily during binding, so it is
     * shorter than numbers until the last row has been bound.
     */
    public final ArrayList<String> amounts = new ArrayList<>();
    public final IndexCallback callback;
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BetViewHolder holder = (BetViewHolder) viewHolder;
        // "0"s are appended up to the bound position, so the row's watcher can always set its
        // amount, even when the list jumps to a far row before the rows above it were bound.
        while (this.amounts.size() <= i) {
            this.amounts.add("0");
        }
        CharSequence number = this.numbers.get(i);
        holder.numberView.setText(number);
        BetAmountWatcher textWatcher = new BetAmountWatcher(this, i, holder);
        holder.amountInput.addTextChangedListener(textWatcher);
        // A watcher is added on every bind; if this holder were reused, it would keep the earlier
        // watcher and write typed amounts into another row's slot.
        holder.setIsRecyclable(false);
    }

    public BetAdapter(ArrayList numbers, IndexCallback callback) {
        this.numbers = numbers;
        this.callback = callback;
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new BetViewHolder(androidx.fragment.app.ViewHelpers.inflate(recyclerView, R.layout.betlayout, recyclerView, false));
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.numbers.size();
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
