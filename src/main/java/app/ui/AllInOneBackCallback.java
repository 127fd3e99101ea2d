package app.ui;

import androidx.activity.t_2;

import com.evveza.androidmatkaa.AllinOne;

public final class AllInOneBackCallback extends t_2 {

    public final AllinOne activity;

    public AllInOneBackCallback(AllinOne AllinOne) {
        super(true);
        this.activity = AllinOne;
    }

    /**
     * Back press first closes an open drawer. Otherwise it disables this callback and
     * redispatches, so the default back handling runs.
     */
    @Override
    public final void a() {
        AllinOne AllinOne = this.activity;
        if (AllinOne.drawer.isOpen()) {
            AllinOne.drawer.close();
        } else {
            // Without disabling first, c() would route the event back into this same callback.
            b(false);
            AllinOne.b().c();
        }
    }
}
