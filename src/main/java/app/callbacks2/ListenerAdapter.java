package app.callbacks2;

import callbacks.Callbacks;

/**
 * Callback that only requires the dispatched object to be an {@link EventReceiver}.
 */
public final class ListenerAdapter implements Callbacks.Callback {

    /**
     * The constructor arguments are not stored. Dispatch only casts o and checks it for null,
     * throwing if o is not an EventReceiver or is null.
     */
    @Override
    public final void dispatch(Object o) {
        EventReceiver y = (EventReceiver) o;
        y.getClass();
    }

    public ListenerAdapter(EventReceiver.Listener owner, int kind) {}
}
