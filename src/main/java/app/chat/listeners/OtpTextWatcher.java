/*
 * Moves focus through a four-field OTP entry. One watcher is attached per field, and after each
 * edit it checks which field it belongs to by view id. A single character sends focus to the next
 * field and an empty field sends it back to the previous one. The first field never moves back and
 * the last never moves forward.
 */
package app.chat.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.janta555.R;

public final class OtpTextWatcher implements TextWatcher {
    public final EditText[] otpFields;
    public final View field;

    public OtpTextWatcher(EditText field, EditText[] otpFields) {
        this.otpFields = otpFields;
        this.field = field;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Moves focus forward when a digit is entered and back when a field is cleared
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        int id = this.field.getId();
        // The last field is handled apart: it only steps back to the third field when cleared.
        if (id != R.id.four) {
            switch (id) {
                // otpFields is indexed from 0 and must hold the fields in order one to four, so
                // field one's successor is index 1.
                case R.id.one:
                    if (text.length() == 1) {
                        this.otpFields[1].requestFocus();
                        return;
                    }
                    // Clearing the first field keeps focus there, as there is no earlier field.
                    return;
                // E.g. typing 5 into field three gives length 1 and focuses index 3, field four;
                // deleting it gives length 0 and focuses index 1, field two.
                case R.id.three:
                    if (text.length() == 1) {
                        this.otpFields[3].requestFocus();
                        return;
                    } else if (text.length() == 0) {
                        this.otpFields[1].requestFocus();
                        return;
                    } else {
                        return;
                    }
                case R.id.two:
                    if (text.length() == 1) {
                        this.otpFields[2].requestFocus();
                        return;
                    } else if (text.length() == 0) {
                        this.otpFields[0].requestFocus();
                        return;
                    } else {
                        return;
                    }
                // Views with any other id are left alone.
                default:
                    return;
            }
        } else if (text.length() == 0) {
            this.otpFields[2].requestFocus();
        }
    }
}
