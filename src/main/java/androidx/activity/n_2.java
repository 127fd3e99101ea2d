package androidx.activity;

import base.VoidResult;

import functions.NoArgFunction;

import lang.ArityLambda;

public final class n_2 extends ArityLambda implements NoArgFunction {
    public final ComponentActivity p;

    public n_2(ComponentActivity componentActivity) {
        // Arity 0, matching the no-argument invoke().
        super(0);
        this.p = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.p.reportFullyDrawn();
        return VoidResult.INSTANCE;
    }
}
