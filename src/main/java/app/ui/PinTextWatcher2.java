/*
 * Text watcher that passes the PIN field text to LockScreen after every edit; the before and
 * on-change hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evveza.androidmatkaa.LockScreen;

public final class PinTextWatcher2 implements TextWatcher {
    public final LockScreen screen;

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PinTextWatcher2(LockScreen lockScreen) {
        this.screen = lockScreen;
    }

    public final void afterTextChanged(Editable editable) {
        // The whole current text is passed, not the changed span, so LockScreen sees the complete
        // PIN so far.
        this.screen.onPinTextChanged(editable.toString());
    }
}
