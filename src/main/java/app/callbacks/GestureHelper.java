/*
 * Wraps a GestureDetector built from the given context and gesture listener, passing null as its
 * handler argument.
 */
package app.callbacks;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds a GestureDetector for the given listener.
 */
@Deprecated
public final class GestureHelper {

    public final GestureDetector detector;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener, null);
    }
}
