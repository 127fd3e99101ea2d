package app.clicks;

import app.clicks.q_2;

/**
 * Runnable whose kind picks between calling l() directly and the animation step below.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final q_2 owner;

    public DelayedRunnable(q_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                owner.l();
                return;
            }
            default: {
                // start the animation, then run the follow-up step two seconds later
                owner.l.start();
                // The delay value is in milliseconds.
                owner.f(owner.u, 2000L);
            }
        }
    }
}
