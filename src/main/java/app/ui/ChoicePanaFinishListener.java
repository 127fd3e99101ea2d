/*
 * Ends the choice_pana_spdp activity on any tap of the view it is attached to; the constructor
 * only stores the activity.
 */
package app.ui;

import android.view.View;

import com.evveza.androidmatkaa.choice_pana_spdp;

public final class ChoicePanaFinishListener implements View.OnClickListener {

    public final choice_pana_spdp activity;

    public ChoicePanaFinishListener(choice_pana_spdp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
