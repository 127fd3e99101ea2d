package app.callbacks2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Callback that only requires the dispatched object to be an {@link AnalyticsListener}.
 */
public final class ListenerAdapter implements ListenerSet.Event<Object> {

    /**
     * The constructor arguments are not stored. Dispatch only casts receiver and checks it for null,
     * throwing if receiver is not an AnalyticsListener or is null.
     */
    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener listener = (AnalyticsListener) receiver;
        listener.getClass();
    }

    public ListenerAdapter(AnalyticsListener.EventTime owner, int kind) {}
}
