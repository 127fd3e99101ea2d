package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Mirrors one bet row's amount field into the adapter's amounts list at the row's position, then
 * reports the change through the adapter callback.
 */
public final class BetAmountWatcher implements android.text.TextWatcher {
    public final BetAdapter adapter;
    public final int position;
    public final BetAdapter.BetViewHolder holder;

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        BetAdapter.BetViewHolder holder = this.holder;
        BetAdapter adapter = this.adapter;
        int position = this.position;
        if (!s.toString().isEmpty()) {
            String text = s.toString();
            // Values up to 10000 are stored as typed. A larger value, even one too long for an int,
            // is replaced both in the field and in the list, so the two never disagree.
            if (new BigInteger(text).compareTo(BigInteger.valueOf(10000)) <= 0) {
                ArrayList<String> amounts = adapter.amounts;
                String amount = s.toString();
                amounts.set(position, amount);
            } else {
                // Amounts above the limit are reset to 10000
                holder.amountInput.setText("10000");
                ArrayList<String> amounts = adapter.amounts;
                String amount = "10000";
                amounts.set(position, amount);
            }
        } else {
            // An empty field counts as "0", so the list always holds a parseable amount for this
            // row.
            ArrayList<String> amounts = adapter.amounts;
            String amount = "0";
            amounts.set(position, amount);
        }
        // Runs after every edit, including the capped and emptied cases, so the callback always
        // sees the updated list.
        adapter.callback.onIndex(holder.getBindingAdapterPosition());
    }

    public BetAmountWatcher(BetAdapter adapter, int position, BetAdapter.BetViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
