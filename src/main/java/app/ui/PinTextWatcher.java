/*
 * Checks the PIN on LockScreen as it is typed and acts only when the input is exactly four
 * characters long. With no stored mpin, those four characters become the new PIN. A match either
 * opens MainActivity, when starting is non-empty, or returns RESULT_OK with result "lock_passed"
 * to the caller. In both of these cases AppLock is unlocked and LockScreen finishes, while a
 * mismatch shows an error dialog and clears the input.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.MainActivity;

public final class PinTextWatcher implements TextWatcher {

    public final LockScreen lockScreen;

    public PinTextWatcher(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        LockScreen activity = this.lockScreen;
        String str = activity.pinInput.getText().toString();
        if (str.length() == 4) {
            Intent intent;
            String empty = "";
            // A missing mpin reads as the empty default, so the first entry takes the set-up
            // branch.
            if (this.lockScreen.prefs.getString("mpin", empty).equals(empty)) {
                activity = this.lockScreen;
                AppLock.setLocked(Boolean.valueOf(false));
                androidx.activity.ActivityHelpers.putString(activity.prefs, "mpin", str);
                this.lockScreen.prefs.edit().putString("is_pin_asked", "true").apply();
                intent = new Intent();
                intent.putExtra("result", "lock_passed");
                this.lockScreen.setResult(Activity.RESULT_OK, intent);
            } else if (this.lockScreen.prefs.getString("mpin", empty).equals(str)) {
                // SplashResultListener launches LockScreen with starting "1", which leads to this
                // branch and MainActivity.
                if (!this.lockScreen.starting.equals(empty)) {
                    activity = this.lockScreen;
                    AppLock.setLocked(Boolean.valueOf(false));
                    intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.lockScreen.startActivity(intent);
                } else {
                    AppLock.setLocked(Boolean.valueOf(false));
                    intent = new Intent();
                    intent.putExtra("result", "lock_passed");
                    this.lockScreen.setResult(Activity.RESULT_OK, intent);
                }
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.lockScreen);
                View mView = LayoutInflater.from(this.lockScreen).inflate(R.layout.msg_dialog_error, null);
                TextView closeButton = mView.findViewById(R.id.close);
                TextView message = mView.findViewById(R.id.msg);
                AlertDialog dlg = androidx.activity.ActivityHelpers.setTextAndCreateDialog(message, "MPin does not match !!", dialog, mView, false);
                closeButton.setOnClickListener(new DialogDismissListener(dlg, 3));
                dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dlg.show();
                // Clearing the field lets the user retype; the watcher runs again with length 0
                // and does nothing.
                this.lockScreen.pinInput.setText("");
                return;
            }
            // Both the set-up and match branches reach this line, so any result set above is
            // delivered when the screen closes.
            this.lockScreen.finish();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

}
