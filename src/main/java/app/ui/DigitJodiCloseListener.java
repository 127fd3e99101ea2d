/*
 * Finishes the digit-based jodi screen when its close view is tapped, which returns to the screen
 * beneath it.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.digit_based_jodi;

public final class DigitJodiCloseListener implements View.OnClickListener {
    public final digit_based_jodi activity;

    public DigitJodiCloseListener(digit_based_jodi activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
