package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an insertion only if every inserted character is a letter.
 */
public final class LetterOnlyInputFilter implements InputFilter {
    public LetterOnlyInputFilter() {
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        for (int i6 = i; i6 < i2; i6++) {
            if (!Character.isLetter(charSequence.charAt(i6))) {
                // An empty result rejects the whole inserted chunk. A paste of "ab1" inserts
                // nothing.
                return "";
            }
        }
        // Null keeps the source text unchanged.
        return null;
    }
}
