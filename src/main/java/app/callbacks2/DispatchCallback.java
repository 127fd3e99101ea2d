package app.callbacks2;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * A single callback class used as a {@link ListenerSet.Event}. The
 * {@code kind} chosen at construction selects what {@link #invoke(Object)} does.
 */
public final class DispatchCallback implements ListenerSet.Event<Object> {

    // Used to identify how the callback code will be executed
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Kinds 0 and 2 only cast and null-check the receiver. Kind 1 delivers the payload as the
     * event time of a player release, and every other kind as that of a DRM session release. A
     * wrong type throws ClassCastException.
     */
    @Override
    public final void invoke(Object receiver) {
        switch(kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) receiver;
                // getClass() throws NullPointerException when receiver is null, so the cast and this null
                // check are the only effects of this kind.
                listener.getClass();
                return;
            }
            case 1: {
                AnalyticsListener listener = (AnalyticsListener) receiver;
                listener.onPlayerReleased((AnalyticsListener.EventTime) payload);
                return;
            }
            case 2: {
                AnalyticsListener listener = (AnalyticsListener) receiver;
                listener.getClass();
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) receiver;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) payload;
                listener.onDrmSessionReleased(eventTime);
                return;
            }
        }
    }

    public DispatchCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
