/*
 * Click handler for single_panna_bulk with three actions. Action 0 selects the close session
 * (session 1) and swaps the button styles, action 1 finishes the activity, and any other value
 * sends digit "5" to onDigitPressed.
 */
package app.ui;

import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.single_panna_bulk;

public final class PannaToggleListener implements View.OnClickListener {
    public final int action;
    public final single_panna_bulk activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final single_panna_bulk activity = this.activity;
                // This mirrors action 0 of PannaTabListener with the colours reversed, but it
                // leaves the bet lists as they are.
                activity.session = 1;
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 1:
                final single_panna_bulk activity1 = this.activity;
                activity1.finish();
                return;
            default:
                final single_panna_bulk activity2 = this.activity;
                activity2.onDigitPressed("5");
                return;
        }
    }

    public PannaToggleListener(single_panna_bulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
