/*
 * Wraps an input connection so that content an input method commits, such as an image URI, goes to
 * a listener first. The wrapped connection sees the commit only when the listener returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {

    /**
     * Receives each commit first. It is set from a ResponseHandler, whose onCommitContent passes
     * the content to its owner view.
     */
    public final InputConnectionCompat.OnCommitContentListener delegate;

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat wrapped;
        if (inputContentInfo == null) {
            wrapped = null;
        } else {
            // Below API 25 the platform object can't be wrapped, so the listener is given null.
            wrapped = Build.VERSION.SDK_INT >= 25 ? InputContentInfoCompat.wrap(inputContentInfo) : null;
        }
        if (this.delegate.onCommitContent(wrapped, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }

    public ContentInputConnection(InputConnection inputConnection, ResponseHandler responseHandler) {
        // False makes the wrapper immutable, so setTarget can't later swap the wrapped connection.
        super(inputConnection, false);
        this.delegate = responseHandler;
    }
}
