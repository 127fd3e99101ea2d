/*
 * Click handler for the single_panna_bulk screen, chosen by an action number. Action 0 selects the
 * open session; actions 1 and 2 and any other value send the digits "0", "4" and "9" to
 * onDigitPressed. The same class serves several buttons, with the number passed at construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.single_panna_bulk;

public final class PannaTabListener implements View.OnClickListener {
    public final int action;
    public final single_panna_bulk activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final single_panna_bulk activity = this.activity;
                // session 0 is the open session. The open button gets the accent colour and
                // rounded login background while close turns grey, the reverse of action 0 in
                // PannaToggleListener.
                activity.session = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                // When openAvailable is not "1", the three bet lists are cleared and a new
                // BetListAdapter over them replaces the old one, with a one-column grid and a
                // refreshed count view. When it is "1", only the button styles change.
                if (!activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.amounts.clear();
                    activity.types.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(activity.numbers, activity.amounts, activity.types, activity);
                    androidx.fragment.app.ViewHelpers.setGridLayout(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(betListAdapter);
                    TextView textView = activity.countView;
                    androidx.fragment.app.ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", textView);
                    return;
                }
                return;
            case 1:
                final single_panna_bulk activity1 = this.activity;
                // For digit keys, the action number only selects which digit string goes to
                // onDigitPressed.
                activity1.onDigitPressed("0");
                return;
            case 2:
                final single_panna_bulk activity3 = this.activity;
                activity3.onDigitPressed("4");
                return;
            default:
                final single_panna_bulk activity2 = this.activity;
                activity2.onDigitPressed("9");
                return;
        }
    }

    public PannaTabListener(single_panna_bulk activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
