package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;

import com.evveza.androidmatkaa.crossing;

/**
 * Keeps the crossing total in step with the amount field. The total is the amount times the digit
 * count squared.
 */
public final class CrossingAmountWatcher implements TextWatcher {
    public final crossing activity;

    public CrossingAmountWatcher(crossing activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty amount or an empty digit string blanks the total instead of showing zero.
        if (editable == null || editable.length() <= 0 || this.activity.digits == null || this.activity.digits.length() <= 0) {
            this.activity.totalView.setText("");
            return;
        }
        // For example, amount 10 with digits "123" gives 10 * 3 * 3 = 90. The product is exact
        // however many digits the amount has; text that is not a whole number throws.
        this.activity.totalView.setText("" + new BigInteger(editable.toString()).multiply(BigInteger.valueOf((long) this.activity.digits.length() * this.activity.digits.length())));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
