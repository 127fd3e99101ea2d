package app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

/**
 * Keeps the entered amount for one bet number in step with the adapter's amount map, keyed by
 * number.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final BetAdapter3 adapter;
    public final int position;
    public final BetAdapter3.BetViewHolder holder;

    public AmountTextWatcher(BetAdapter3 betAmountAdapter, int i, BetAdapter3.BetViewHolder betAmountViewHolder) {
        this.adapter = betAmountAdapter;
        this.position = i;
        this.holder = betAmountViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        BetAdapter3 betAmountAdapter = this.adapter;
        int i4 = this.position;
        if (!charSequence.toString().isEmpty()) {
            // Amounts above 10000 are capped, e.g. 12000 or one too long for an int becomes
            // "10000"; empty input is stored as "0".
            if (new BigInteger(charSequence.toString()).compareTo(BigInteger.valueOf(10000)) > 0) {
                this.holder.amountInput.setText("10000");
                betAmountAdapter.amounts.replace(betAmountAdapter.numbers.get(i4), "10000");
            } else betAmountAdapter.amounts.replace(betAmountAdapter.numbers.get(i4), charSequence.toString());
        } else betAmountAdapter.amounts.replace(betAmountAdapter.numbers.get(i4), "0");
        // A throwaway receiver is registered and removed around a MAIN broadcast so that other
        // MAIN receivers run on every change.
        BroadcastReceiver emptyReceiver = new EmptyReceiver();
        IntentFilter intentFilter = new IntentFilter("android.intent.action.MAIN");
        betAmountAdapter.context.registerReceiver(emptyReceiver, intentFilter);
        Intent intent = new Intent("android.intent.action.MAIN");
        betAmountAdapter.context.sendBroadcast(intent);
        betAmountAdapter.context.unregisterReceiver(emptyReceiver);
    }
}
