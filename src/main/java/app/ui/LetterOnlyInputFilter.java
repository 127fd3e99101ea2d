/*
 * Input filter that accepts an insertion only when every inserted character is a letter.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class LetterOnlyInputFilter implements InputFilter {
    public LetterOnlyInputFilter() {
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            if (!Character.isLetter(source.charAt(index))) {
                // Returning "" drops the whole insertion, so pasting "ab1" adds nothing. A
                // deletion has an empty range, skips the loop and is allowed.
                return "";
            }
        }
        return null;
    }
}
