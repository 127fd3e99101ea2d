package app.callbacks2;

import android.content.Intent;

import callbacks.Callbacks;
import choice.ChoiceGroup;
import events.EventArgs;
import events.EventListener;
import intents.IntentLauncher;
import items.ActionResult;
import model.PendingEvent;
import tasks.TaskRunner;

/**
 * A single callback class used as a {@link Callbacks.Callback}, a
 * {@link ChoiceGroup.ChoiceListener} and an {@link EventListener}. The
 * {@code kind} chosen at construction selects what {@link #dispatch(Object)} does.
 */
public final class DispatchCallback implements Callbacks.Callback,
                                  ChoiceGroup.ChoiceListener,
                                  EventListener {

    // Used to identify how the callback code will be executed
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Kinds 0 and 2 only cast and null-check the receiver. Kind 1 delivers the payload as a
     * PendingEvent, and every other kind delivers it as an ActionResult. A wrong type throws
     * ClassCastException.
     */
    @Override
    public final void dispatch(Object o) {
        switch(kind) {
            case 0: {
                EventReceiver t = (EventReceiver) o;
                // getClass() throws NullPointerException when o is null, so the cast and this null
                // check are the only effects of this kind.
                t.getClass();
                return;
            }
            case 1: {
                EventReceiver t = (EventReceiver) o;
                t.onPendingEvent((PendingEvent) payload);
                return;
            }
            case 2: {
                EventReceiver t = (EventReceiver) o;
                t.getClass();
                return;
            }
            default: {
                EventReceiver t = (EventReceiver) o;
                ActionResult result = (ActionResult) payload;
                t.onActionResult(result);
                return;
            }
        }
    }

    /**
     * Runs the same way for every kind. The owner must be a TaskRunner and the payload an
     * Iterable. It always returns null.
     */
    @Override
    public final Object submit() {
        TaskRunner taskRunner = (TaskRunner) owner;
        Iterable iterable = (Iterable) payload;
        taskRunner.store.recordAll(iterable);
        return null;
    }

    /**
     * The args are ignored. Only the Intent held in the payload is launched.
     */
    @Override
    public final void handleIntent(EventArgs args) {
        IntentLauncher launcher = (IntentLauncher) owner;
        Intent intent = (Intent) payload;
        launcher.launch(intent);
    }

    public DispatchCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
