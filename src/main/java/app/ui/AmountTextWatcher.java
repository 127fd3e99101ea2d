/*
 * Keeps a row's bet amount in BetAdapter3.amounts in step with what is typed into that row's
 * amount field, storing the text under the row's number from adapter.numbers. Each text change
 * caps the value at 10000 or stores "0" for empty text. It then registers EmptyReceiver, sends a
 * broadcast with the MAIN action through adapter.context and unregisters the receiver again, all
 * in the same call.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

public final class AmountTextWatcher implements TextWatcher {
    public final BetAdapter3 adapter;
    /**
     * Fixed when the watcher is made, so every change is stored under the number at this index in
     * adapter.numbers.
     */
    public final int position;
    public final BetAdapter3.BetViewHolder holder;

    public AmountTextWatcher(BetAdapter3 adapter, int position, BetAdapter3.BetViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        BetAdapter3 adapter = this.adapter;
        int position = this.position;
        if (!s.toString().isEmpty()) {
            // Amounts above 10000 are capped, e.g. 12000 or one too long for an int becomes
            // "10000"; empty input is stored as "0".
            if (new BigInteger(s.toString()).compareTo(BigInteger.valueOf(10000)) > 0) {
                // The field itself is also reset, so it shows the capped value and not only the
                // stored amount.
                this.holder.amountInput.setText("10000");
                adapter.amounts.replace(adapter.numbers.get(position), "10000");
            } else adapter.amounts.replace(adapter.numbers.get(position), s.toString());
        } else adapter.amounts.replace(adapter.numbers.get(position), "0");
        BroadcastReceiver emptyReceiver = new EmptyReceiver();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
        adapter.context.registerReceiver(emptyReceiver, intentFilter);
        Intent intent = new Intent("android.intent.action.MAIN");
        adapter.context.sendBroadcast(intent);
        adapter.context.unregisterReceiver(emptyReceiver);
    }
}
