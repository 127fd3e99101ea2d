package app.ui;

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

/**
 * Acts only when the PIN field reaches exactly 4 characters.
 */
public final class PinTextWatcher implements TextWatcher {

    public final LockScreen context;

    public PinTextWatcher(LockScreen context) {
        this.context = context;
    }

    @Override
    public final void onTextChanged(CharSequence charSeq, int i, int i2, int i3) {
        LockScreen activity = this.context;
        String str = activity.pinInput.getText().toString();
        if (str.length() == 4) {
            Intent result_lock;
            String obj = "";
            // When no mpin is stored yet, the first 4 digits entered become the mpin and the lock
            // passes.
            if (this.context.prefs.getString("mpin", obj).equals(obj)) {
                activity = this.context;
                AppLock.setLocked(Boolean.valueOf(false));
                androidx.activity.k_2.v(activity.prefs, "mpin", str);
                this.context.prefs.edit().putString("is_pin_asked", "true").apply();
                result_lock = new Intent();
                result_lock.putExtra("result", "lock_passed");
                this.context.setResult(-1, result_lock);
            } else if (this.context.prefs.getString("mpin", obj).equals(str)) {
                // A non-empty starting value means the screen was launched at startup, so it goes
                // on to MainActivity. Otherwise it returns a lock_passed result to the caller.
                if (!this.context.starting.equals(obj)) {
                    activity = this.context;
                    AppLock.setLocked(Boolean.valueOf(false));
                    result_lock = new Intent(activity.getApplicationContext(), MainActivity.class);
                    result_lock.addFlags(335544320);
                    result_lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(result_lock);
                } else {
                    AppLock.setLocked(Boolean.valueOf(false));
                    result_lock = new Intent();
                    result_lock.putExtra("result", "lock_passed");
                    this.context.setResult(-1, result_lock);
                }
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
                View mView = LayoutInflater.from(this.context).inflate(R.layout.msg_dialog_error, null);
                TextView button = mView.findViewById(R.id.close);
                TextView message = mView.findViewById(R.id.msg);
                AlertDialog dlg = androidx.activity.k_2.o(message, "MPin does not match !!", dialog, mView, false);
                button.setOnClickListener(new DialogDismissListener(dlg, 3));
                dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dlg.show();
                // Clearing the field triggers this watcher again with length 0, and that call does
                // nothing.
                this.context.pinInput.setText("");
                return;
            }
            // Reached after either successful path, so the lock screen always closes on success.
            this.context.finish();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

}
