package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evveza.androidmatkaa.withdraw;

/**
 * Clears the amount field when its whole text is "0" or "-", so no amount can start with either.
 */
public final class ZeroInputWatcher implements TextWatcher {
    public final withdraw activity;

    public ZeroInputWatcher(withdraw withdraw) {
        this.activity = withdraw;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence != null && charSequence.length() > 0 && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
            // Setting text calls this watcher again with empty text, which the length check
            // ignores, so there is no loop.
            this.activity.amountInput.setText("");
        }
    }
}
