/*
 * Handles taps on the single_bet screen, keyed by the index given at construction. Index 0 sets
 * screen.session to 0 and gives openButton the accent style and closeButton the gray style. The
 * bet lists are touched only when openAv is not "1".
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.ViewHelpers;

import com.janta555.R;
import com.evveza.androidmatkaa.single_bet;

import java.util.ArrayList;

// Tab 0 selects the first tab and reloads the bet list; any other value closes the screen.
public final class SingleBetTabClickListener implements View.OnClickListener {

    public final int tab;
    public final single_bet screen;

    public SingleBetTabClickListener(single_bet screen, int tab) {
        this.tab = tab;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (tab) {
            case 0: {
                // The session value is set before the list is rebuilt, so the screen's later bet
                // handling uses session 0.
                screen.session = 0;
                screen.openButton.setTextColor(screen.getResources().getColor(R.color.accent));
                screen.openButton.setBackground(screen.getResources().getDrawable(R.drawable.login_button_round));
                screen.closeButton.setTextColor(screen.getResources().getColor(R.color.md_white_1000));
                screen.closeButton.setBackground(screen.getResources().getDrawable(R.drawable.button_gray_round));
                // When the open session is unavailable, the three parallel bet lists are emptied
                // together so their indexes stay aligned, and the grid shows no rows.
                if (!screen.openAv.equals("1")) {
                    ArrayList<String> numbers = screen.betNumbers;
                    numbers.clear();
                    ArrayList<String> amounts = screen.betAmounts;
                    amounts.clear();
                    ArrayList<String> types = screen.betTypes;
                    types.clear();
                    // The adapter gets the screen's own list objects, so later additions to
                    // betNumbers, betAmounts and betTypes appear through it once it is notified.
                    BetListAdapter adapter = new BetListAdapter(numbers, amounts, types, screen);
                    ViewHelpers.setGridLayout(1, screen.recyclerView);
                    screen.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                screen.finish();
                break;
            }
        }
    }
}
