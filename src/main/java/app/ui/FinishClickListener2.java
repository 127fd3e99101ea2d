/*
 * Closes the SpDpTp screen when the attached view is clicked.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.SpDpTp;

public final class FinishClickListener2 implements View.OnClickListener {
    public final SpDpTp activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener2(SpDpTp activity){
        this.activity = activity;
    }
}
