/*
 * Shows each bet number as a row with the number and an amount field, and tracks the typed amount
 * for each number. The constructor seeds the amounts map with "0" for every number. Each bind then
 * attaches an AmountTextWatcher that is given this adapter, the row position and its holder. The
 * host callback also serves as the Context, so it must be a Context as well.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BetAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final IndexCallback host;
    public final ArrayList<String> defaults = new ArrayList<>();
    public ArrayList<String> numbers = new ArrayList<>();
    // Amount per number ("0" = no bet), kept up to date by AmountTextWatcher.
    public final Map<String, String> amounts = new HashMap<>();
    // The host screen, used by AmountTextWatcher to send its broadcast.
    public final Context context;

    public BetAdapter3(ArrayList numbers, IndexCallback callback) {
        this.numbers = numbers;
        this.host = callback;
        // Throws ClassCastException if the callback is not also a Context.
        this.context = (Context) callback;
        for (String number : this.numbers) {
            // Duplicate numbers share one key, so they also share one amount.
            this.amounts.put(number, "0");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BetViewHolder(androidx.fragment.app.ViewHelpers.inflate(parent, R.layout.betlayout1, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BetViewHolder holder = (BetViewHolder) viewHolder;
        // Grows by one on every bind, so its size counts binds rather than rows.
        this.defaults.add("0");
        String num = this.numbers.get(position);
        holder.numberView.setText(num);
        AmountTextWatcher textWatcher = new AmountTextWatcher(this, position, holder);
        holder.amountInput.addTextChangedListener(textWatcher);
        // addTextChangedListener adds a watcher rather than replacing one, so a reused holder
        // would keep a watcher for an earlier position; turning off recycling keeps each watcher
        // on its own row.
        holder.setIsRecyclable(false);
    }

    public final class BetViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberView;
        public final EditText amountInput;

        public BetViewHolder(View parent) {
            super(parent);
            this.numberView = (TextView) parent.findViewById(R.id.number);
            this.amountInput = (EditText) parent.findViewById(R.id.amount);
        }
    }
}
