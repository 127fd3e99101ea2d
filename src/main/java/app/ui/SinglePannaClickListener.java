/*
 * Handles the buttons of the single panna bulk screen, choosing the behaviour from the action
 * fixed in the constructor. Adding a bet first checks the typed number against validNumbers and
 * the amount against a minimum read from shared preferences. It then appends one entry to each of
 * the parallel numbers, amounts and types lists, rebuilds the list view, count and total, and
 * clears both inputs.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.evveza.androidmatkaa.single_panna_bulk;

/**
 * Action 0 adds a bet, 1 and any other value pass "1" or "6" to onDigitPressed.
 */
public final class SinglePannaClickListener
        implements View.OnClickListener
{
    public final int action;
    public final single_panna_bulk activity;

    public SinglePannaClickListener( single_panna_bulk activity , int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        int kind = action;
        single_panna_bulk activity = this.activity;
        switch ( kind )
        {
            case 0:
                // The number must be non-empty and present in validNumbers. Failing either check
                // skips straight to the "Enter valid number" error on the number field.
                if (!activity.numberInput.getText().toString().isEmpty() && activity.validNumbers.contains(activity.numberInput.getText().toString())) {
                    // An empty amount, or one below the min_single_bet_amount minimum, falls
                    // through to showBetAmountDialog instead of adding the bet.
                    if (!androidx.activity.ActivityHelpers.isEmpty(activity.amountInput)) {
                        int amount = androidx.activity.ActivityHelpers.parseInt(activity.amountInput);
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("cuevasoft", 0);
                        if (amount >= androidx.fragment.app.ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", sharedPreferences, "min_single_bet_amount")) {
                            activity.numbers.add(activity.numberInput.getText().toString());
                            androidx.fragment.app.ViewHelpers.addText(activity.amountInput, activity.amounts);
                            // Jodi bets get an empty type. Other games record the session: 0 gives
                            // "OPEN" and any other value gives "CLOSE".
                            if (activity.gameType.equals("jodi")) {
                                activity.types.add("");
                            } else {
                                activity.types.add(activity.session == 0 ? "OPEN" : "CLOSE");
                            }
                            BetListAdapter adapter = new BetListAdapter(
                                    activity.numbers,
                                    activity.amounts,
                                    activity.types,
                                    activity);
                            androidx.fragment.app.ViewHelpers.setGridLayout(1, activity.recyclerView);
                            activity.recyclerView.setAdapter(adapter);

                            TextView countView = activity.countView;
                            androidx.fragment.app.ViewHelpers.showCount(activity.numbers, new StringBuilder(), "", countView);
                            activity.total = 0;
                            // The total is rebuilt from scratch; for example, amounts "10" and
                            // "25" give 35. Integer.parseInt throws on any entry that is not a
                            // whole number.
                            for (int index = 0; index < activity.amounts.size(); index++) {
                                activity.total += Integer.parseInt(activity.amounts.get(index));
                            }
                            TextView totalText = activity.totalView;
                            androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), activity.total, "", totalText);
                            // The inputs are cleared only after a successful add, so a rejected
                            // entry stays in place for the user to correct.
                            activity.numberInput.setText("");
                            activity.amountInput.setText("");
                            return;
                        }
                    }
                    BetConfirmHelper.showBetAmountDialog(activity);
                    return;
                }
                activity.numberInput.setError("Enter valid number");
                return;
            case 1:
                activity.onDigitPressed("1");
                return;
            default:
                activity.onDigitPressed("6");
        }
    }
}
