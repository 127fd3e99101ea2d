/*
 * Input filter that rejects any inserted text containing a non-digit character.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitsOnlyFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            if (!Character.isDigit(source.charAt(start))) {
                // Returning "" drops the whole insert, so pasting "12a" adds nothing; returning
                // null keeps the insert as it is, including deletions where start equals end.
                return "";
            }
            start++;
        }
        return null;
    }
}
