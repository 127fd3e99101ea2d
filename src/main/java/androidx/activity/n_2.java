/*
 * Wraps ComponentActivity.reportFullyDrawn as a no-argument Kotlin function, so code that takes a
 * Function0 can report the activity fully drawn and get Unit back.
 */
package androidx.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Reports the activity as fully drawn when invoked. */
public final class n_2 extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity activity;

    public n_2(ComponentActivity componentActivity) {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return Unit.INSTANCE;
    }
}
