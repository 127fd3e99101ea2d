/*
 * Click listener that closes the main_bulk screen it was built with by calling finish, whichever
 * view was tapped.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class FinishClickListener implements View.OnClickListener {

    public final main_bulk activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    public FinishClickListener(main_bulk activity) {
        this.activity = activity;
    }
}
