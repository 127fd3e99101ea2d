/*
 * Click listener that finishes the AllinOne activity it was built with, closing that screen
 * whichever view was tapped.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.AllinOne;

public final class CloseClickListener implements View.OnClickListener {
    public final AllinOne activity;

    public CloseClickListener(AllinOne activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
