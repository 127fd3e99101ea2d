/*
 * Reacts to edits of the deposit amount field. An entry that is exactly "0" or "-" is wiped as it
 * is typed. After every change, each preset amount view whose trimmed text equals the trimmed
 * entry gets the selected border, and every other view gets the plain one. The watcher keeps no
 * state of its own; it only reads and writes the deposit_money activity's amountInput and
 * amountViews.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatTextView;

import com.janta555.R;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.latobold;

public final class AmountTextWatcher2 implements TextWatcher {

    public final deposit_money depositActivity;

    public AmountTextWatcher2(deposit_money depositActivity) {
        this.depositActivity = depositActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0 && (s.toString().equals("0") || s.toString().equals("-"))) {
            // Clear the text to prevent typing 0 or -
            depositActivity.amountInput.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String enteredAmount = s.toString().trim();
        for (Object item : depositActivity.amountViews) {
            // Every item in amountViews must be a latobold, or this cast throws
            // ClassCastException.
            AppCompatTextView amountView = (latobold) item;

            String amountText = amountView.getText().toString().trim();
            // This is an exact text match, so typing "500" selects only a view whose text is
            // exactly "500".
            if (amountText.equals(enteredAmount)) {

                amountView.setBackgroundResource(R.drawable.edittext_border2_selected);

            } else {
                amountView.setBackgroundResource(R.drawable.edittext_border2);
            }
        }
    }
}
