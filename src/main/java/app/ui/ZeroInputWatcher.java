/*
 * Clears the withdraw screen's amount field whenever its whole text becomes exactly "0" or "-",
 * which undoes a zero or minus typed as the first character. Text such as "10" or "-5" is left
 * alone, because only the full text is compared, and clearing to an empty string triggers no
 * further clear.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evveza.androidmatkaa.withdraw;

public final class ZeroInputWatcher implements TextWatcher {
    public final withdraw activity;

    public ZeroInputWatcher(withdraw activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text != null && text.length() > 0 && (text.toString().equals("0") || text.toString().equals("-"))) {
            this.activity.amountInput.setText("");
        }
    }
}
