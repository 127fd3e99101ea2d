/*
 * Handles click events for many screens through one listener object. The constructor fixes an
 * integer type and a target, and onClick switches on that type, casts the target to the class that
 * case expects and runs one action. Most cases start another activity, finish or go back from the
 * target, or pass the target's fields to a submitter. The bet-building cases (10, 16, 17, 20 and
 * 21) read the target's input fields and append entries to its parallel numbers, amounts and types
 * lists. They then rebuild a BetListAdapter over those lists and recompute the count and total
 * views. All of that state lives on the target; the listener keeps nothing between clicks besides
 * its two final fields.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ActivityHelpers;
import androidx.fragment.app.ViewHelpers;
import app.callbacks.CallbackDispatcher;

import com.janta555.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.chatSystem.CallActivity;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.played;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.starline_timings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Click listener shared by several screens; the type selects the action
 * performed on the given target.
 */
public final class BetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 27 each have their own case, and every other
     * value, negative ones included, falls through to the default branch.
     */
    public final int type;
    /**
     * Receiver of the action. Each case casts it to exactly one class, so pairing a type with an
     * object of another class throws ClassCastException when the view is clicked, not when the
     * listener is built.
     */
    public final Object target;

    // Half sangam: validate both numbers and the amount, then add the bet to the list
    private void validateAndAddBet() {
        // Action for case 21. A click is rejected with a toast when either input contains "Line",
        // or when the input chosen below is not in panaList.
        halfsangam bet = (halfsangam) target;
        // The launching intent must carry a "type" extra, because getStringExtra returns null
        // without one and equals then throws. A value of "1" makes the second input the one
        // checked against panaList; any other value checks the first.
        boolean checkSecond = bet.getIntent().getStringExtra("type").equals("1");
        if (checkSecond
                ? bet.firstInput.getText().toString().contains("Line") || bet.secondInput.getText().toString().contains("Line")
                || !bet.panaList.contains(bet.secondInput.getText().toString())
                : bet.firstInput.getText().toString().contains("Line") || bet.secondInput.getText().toString().contains("Line")
                || !bet.panaList.contains(bet.firstInput.getText().toString())) {
            Toast.makeText(bet, "Please select A valid number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is only tested for emptiness here, not compared with the configured minimum
        // as in the other bet cases. A non-integer amount is still stored and later makes parseInt
        // in the total loop throw NumberFormatException.
        if (ActivityHelpers.isEmpty(bet.amountInput)) {
            bet.amountInput.setError("Enter valid amount");
        } else if (!bet.firstInput.getText().toString().isEmpty() && !bet.secondInput.getText().toString().isEmpty()) {
            // Each input passes when its text is not three characters long, or when it is and
            // panaList contains it. When either input fails, nothing is added and no message is
            // shown. Example: "123" passes only if listed, while a two-character entry passes with
            // no list lookup.
            if ((bet.firstInput.getText().toString().length() != 3 || bet.panaList.contains(bet.firstInput.getText().toString()))
                    && (bet.secondInput.getText().toString().length() != 3 || bet.panaList.contains(bet.secondInput.getText().toString()))) {
                // The three lists stay parallel, so index i in numbers, amounts and types
                // describes the same bet. Here that is one "first - second" string, the amount
                // text and an empty type.
                bet.numbers.add(bet.firstInput.getText().toString() + " - " + bet.secondInput.getText().toString());
                bet.amounts.add(bet.amountInput.getText().toString());
                bet.types.add("");
                // A new adapter over the same lists is built and set on every add, instead of
                // notifying the existing one about the new row.
                BetListAdapter betListAdapter = new BetListAdapter(bet.numbers, bet.amounts, bet.types, bet);
                ViewHelpers.setGridLayout(1, bet.recyclerView);
                bet.recyclerView.setAdapter(betListAdapter);
                // The count is the full list size, so it includes bets added on earlier clicks.
                bet.countView.setText("" + bet.numbers.size());
                // The total is rebuilt from zero by summing every stored amount. Example: amounts
                // "10", "20" and "50" give 80. The int sum wraps silently past Integer.MAX_VALUE.
                bet.totalAmount = 0;
                for (int i = 0; i < bet.amounts.size(); i++) {
                    bet.totalAmount = bet.totalAmount + Integer.parseInt(bet.amounts.get(i));
                }
                bet.totalView.setText("" + bet.totalAmount);
                // All three inputs are cleared and focus moves to the first one, so the next pair
                // can be typed at once.
                bet.amountInput.setText("");
                bet.firstInput.setText("");
                bet.secondInput.setText("");
                bet.amountInput.clearFocus();
                bet.firstInput.requestFocus();
            }
        } else {
            // Reached when the amount is present but at least one number input is empty.
            Toast.makeText(bet, "Enter valid number", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads and writes only fields of the cast target and returns at once. Network work in case 18
     * completes later through callbacks.
     */
    @Override public final void onClick(View view) {
        switch (type) {
        // Delegates back navigation to the object held in the target's group field.
        case 0:
                ((BidResponseListener) target).group.onBackPressed();
                break;
        case 1:
                // Open the passbook.
                Context bottomBarContext = (Context) target;
                // The target only needs to be a Context here. Unlike most other navigation cases,
                // no task flag is set on this intent.
                bottomBarContext.startActivity(new Intent(bottomBarContext, passbook.class));
                break;
        case 2:
                // Open a new chat.
                ChatList chatList = (ChatList) target;
                // setFlags replaces any flags already on the intent. This is harmless here because
                // the intent is freshly built.
                chatList.startActivity(new Intent(chatList, ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        // Hands the target's market, its three parallel bet lists, its running total and its game
        // to its betSubmitter in one call. What happens to them afterwards depends on that
        // submitter.
        case 3:
                ((CrossingJodi) target).betSubmitter.submit(((CrossingJodi) target).market, ((CrossingJodi) target).numbers, ((CrossingJodi) target).amounts, ((CrossingJodi) target).types, ((CrossingJodi) target).totalAmount, ((CrossingJodi) target).game);
                break;
        // Opens the digit-based jodi screen for the target's market, with game "jodi" and the
        // "is_delhi" and "open_av" extras both set to "1".
        case 4:
                // The list reference is read before clearing, and this same object is put into the
                // intent. It carries fillNumberList's numbers only if that method adds them to
                // this object rather than assigning a new list to the field.
                ArrayList<String> list = ((DelhiGames) target).numberList;
                list.clear();
                ((DelhiGames) target).fillNumberList();
                ((DelhiGames) target).startActivity(new Intent(((DelhiGames) target), digit_based_jodi.class).putExtra("market", ((DelhiGames) target).market).putExtra("game", "jodi")
                        .putExtra("list", list)
                        .putExtra("is_delhi", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                break;
        case 5:
                // Open the jackpot results.
                Context marketsContext = (DelhiJodiMarkets) target;
                // The target is cast to its screen class only to be used as a Context. The "type"
                // extra passed on is "jackpot".
                marketsContext.startActivity(new Intent(marketsContext, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        case 6:
                // Wipe the saved preferences and return to the splash screen.
                LockScreenReset lockScreenReset = (LockScreenReset) target;
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background. A screen reading the same preferences right after therefore sees
                // them empty.
                lockScreenReset.prefs.edit().clear().apply();
                Intent intent = new Intent(lockScreenReset.getApplicationContext(), splash.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // setFlags overwrites the whole flag set just built by addFlags, so the intent
                // reaches startActivity with FLAG_ACTIVITY_NEW_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreenReset.startActivity(intent);
                // Finishing after startActivity removes the reset screen from the back stack, so
                // back from the splash screen does not return here.
                lockScreenReset.finish();
                break;
        // Cases 7, 8, 9 and 11 only finish their target activity and touch no other state.
        case 7:
                ((Notifications) target).finish();
                break;
        case 8:
                ((OddEven) target).finish();
                break;
        case 9:
                ((RedBracket) target).finish();
                break;
        case 10:
                // The amount must pass the ActivityHelpers.isEmpty test and reach the minimum that ViewHelpers.readIntPref derives
                // from AppConstants.defaultMinBet and the "min_single_bet_amount" preference.
                // Otherwise the amount dialog is shown instead.
                if (!ActivityHelpers.isEmpty(((SpMotor) target).amountInput) && ActivityHelpers.parseInt(((SpMotor) target).amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", ((SpMotor) target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")
                ) {
                    /*Let us fetch our selected digits*/
                    String s = ((SpMotor) target).digitsInput.getText().toString();
                    // unique is built from the map's keys, so each typed character appears once.
                    // Its order follows HashMap iteration order, not the order the digits were
                    // typed.
                    StringBuilder unique = new StringBuilder();
                    // The counts stored as values are never read afterwards; only the key set
                    // matters. Example: "1223" maps '2' to 2 and '1' and '3' to 1.
                    HashMap<Character, Integer> uniqueChars = new HashMap<>();
                    // count how often each digit occurs
                    for (char ch : s.toCharArray()) {
                        if (uniqueChars.containsKey(ch)) {
                            uniqueChars.put(ch, uniqueChars.get(ch) + 1);
                        } else {
                            uniqueChars.put(ch, 1);
                        }
                    }

                    // Iterate map keys using for loop
                    for (Map.Entry<Character, Integer> entry : uniqueChars.entrySet()) {
                        unique.append(entry.getKey().toString());
                    }
                    //Put unique numbers to our spMotor Digits
                    ((SpMotor) target).uniqueDigits = unique.toString();
                    /*Now we have unique digits, prepare our bids*/
                    for (int i = 0; i < ((SpMotor) target).uniqueDigits.length(); i++) {
                        for (int j = 0; j < ((SpMotor) target).uniqueDigits.length(); j++) {
                            for (int k = 0; k < ((SpMotor) target).uniqueDigits.length(); k++) {
                                String number = "" + ((SpMotor) target).uniqueDigits.charAt(i) + ((SpMotor) target).uniqueDigits.charAt(j) + ((SpMotor) target).uniqueDigits.charAt(k);
                                // Logs every candidate at error level, whether or not it is kept.
                                Log.e("nd", number);

                                // Only listed panas are added. Each gets the same amount text and
                                // a type of OPEN when session is 0, or CLOSE for any other session
                                // value.
                                if (((SpMotor) target).panaList.contains(number)) {
                                    ((SpMotor) target).amounts.add(((SpMotor) target).amountInput.getText().toString());
                                    ((SpMotor) target).numbers.add(number);
                                    if (((SpMotor) target).session == 0) {
                                        ((SpMotor) target).types.add("OPEN");
                                    } else {
                                        ((SpMotor) target).types.add("CLOSE");
                                    }

                                }
                            }
                        }

                    }
                    /*Everything is set, its time to update our view*/
                    BetListAdapter betListAdapter = new BetListAdapter(((SpMotor) target).numbers, ((SpMotor) target).amounts, ((SpMotor) target).types, ((SpMotor) target));
                    // Entries from earlier clicks stay in the lists, so entering the same digits
                    // again adds the same panas a second time. The adapter, count and total always
                    // reflect the whole accumulated list. The digits input is then rewritten to
                    // show the unique digits.
                    ViewHelpers.setGridLayout(1, ((SpMotor) target).recyclerView);
                    ((SpMotor) target).recyclerView.setAdapter(betListAdapter);
                    ((SpMotor) target).digitsInput.setText(((SpMotor) target).uniqueDigits);
                    ((SpMotor) target).countView.setText("" + ((SpMotor) target).numbers.size());
                    ((SpMotor) target).totalAmount = 0;
                    // The total sums every stored amount in radix 10. A stored amount that is not
                    // an integer throws NumberFormatException here.
                    for (int i = 0; i < ((SpMotor) target).amounts.size(); i++) {
                        ((SpMotor) target).totalAmount = ((SpMotor) target).totalAmount + Integer.parseInt(((SpMotor) target).amounts.get(i), 10);
                    }
                    ((SpMotor) target).totalView.setText(((SpMotor) target).totalAmount + "");

                } else {
                    // An empty or below-minimum amount opens the amount dialog, and nothing is
                    // added.
                    BetConfirmHelper.showBetAmountDialog(((SpMotor) target));
                }
                break;
        case 11:
                ((Videos) target).finish();
                break;
        case 12:
                // Open the played list.
                Context walletContext = (Wallet) target;
                walletContext.startActivity(new Intent(walletContext, played.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        case 13:
                // End the call.
                ((CallActivity) target).updateCallStatus("ended");
                break;
        case 14:
                // Runs the chat screen's own back handling, as if the system back button were
                // pressed.
                ChatActivityChat chatActivity = (ChatActivityChat) target;
                chatActivity.onBackPressed();
                break;
        case 15:
                // Close the dialog.
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                dialog.dismiss();
                break;
        // Requires at least one of the three digit inputs. With all three empty, the first input
        // shows an error and nothing else runs.
        case 16:
                // Add every pana of the checked types that matches the entered digits
if(!ActivityHelpers.isEmpty(((choice_pana_spdp) target).firstDigitInput) || !ActivityHelpers.isEmpty(((choice_pana_spdp) target).secondDigitInput) || !ActivityHelpers.isEmpty(((choice_pana_spdp) target).thirdDigitInput)){
                // The amount must be present and at least the minimum single bet read from
                // preferences. Otherwise the amount dialog opens and no pana is added.
                if(!ActivityHelpers.isEmpty(((choice_pana_spdp) target).amountInput) && ActivityHelpers.parseInt(((choice_pana_spdp) target).amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", ((choice_pana_spdp) target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")){
                    // pattern gets one slot per input in order, with "*" standing for an empty
                    // input and meaning any digit in that position.
                    String pattern;
                    if (!ActivityHelpers.isEmpty(((choice_pana_spdp) target).firstDigitInput)){
                        // A non-empty input contributes its full text, so an input holding more
                        // than one character widens the pattern.
                        pattern = ((choice_pana_spdp) target).firstDigitInput.getText().toString();
                    }else{
                        pattern = "*";
                    }
                    Log.e("getPan",pattern);

                    if (!ActivityHelpers.isEmpty(((choice_pana_spdp) target).secondDigitInput)){
                        pattern = pattern+""+((choice_pana_spdp) target).secondDigitInput.getText().toString();
                    }else{
                        pattern = pattern+""+"*";
                    }
                    Log.e("getPan",pattern);
                    if (!ActivityHelpers.isEmpty(((choice_pana_spdp) target).thirdDigitInput)){
                        pattern = pattern+""+((choice_pana_spdp) target).thirdDigitInput.getText().toString();
                    }else{
                        pattern = pattern+""+"*";
                    }
                    Log.e("getPan",pattern);
                    Log.e("getPan",pattern);
                    // A pattern of "***" skips both the matching and the view refresh, leaving the
                    // lists unchanged.
                    if (!pattern.equals("***")){
                        if (pattern.length() == 1){
                            pattern = pattern + pattern + "**";
                        }else if(pattern.length() == 2) {
                            pattern = pattern + pattern + "*";
                        }
                        // Only the first three characters are used as slots, so a multi-character
                        // input shifts the later slots. Example: first "1", second empty and third
                        // "5" give "1*5". That matches every pana starting with 1 and ending with
                        // 5, whatever the middle digit.
                        String firstDigit = pattern.substring(0, 1);
                        String secondDigit = pattern.substring(1, 2);
                        String thirdDigit = pattern.substring(2,3);
                        Log.e("firstDigit",firstDigit);
                        Log.e("SecondDigit",secondDigit);
                        Log.e("thirdDigit",thirdDigit);

                        // Each checked box scans its own list independently. A pana present in
                        // several lists is added once per list, and unchecked boxes contribute
                        // nothing.
                        if(((choice_pana_spdp) target).spCheck.isChecked()){
                            for (int k = 0; k < ((choice_pana_spdp) target).spPanas.size(); k++) {
                                // Panas are compared by substring, so every entry must be at least
                                // three characters long or substring throws
                                // StringIndexOutOfBoundsException.
                                if (firstDigit.equals("*") || (((choice_pana_spdp) target).spPanas.get(k).substring(0, 1).equals(firstDigit))){
                                    if (secondDigit.equals("*") || (((choice_pana_spdp) target).spPanas.get(k).substring(1, 2).equals(secondDigit))) {
                                        if (thirdDigit.equals("*") || (((choice_pana_spdp) target).spPanas.get(k).substring(2, 3).equals(thirdDigit))) {
                                            ((choice_pana_spdp) target).numbers.add(((choice_pana_spdp) target).spPanas.get(k));
                                            ((choice_pana_spdp) target).amounts.add(((choice_pana_spdp) target).amountInput.getText().toString());
                                            if(((choice_pana_spdp) target).session == 0){
                                                ((choice_pana_spdp) target).types.add("OPEN");
                                            }else{
                                                ((choice_pana_spdp) target).types.add("CLOSE");
                                            }
                                        } else {
                                            // Mismatches are logged only while scanning the sp
                                            // list, with the slot that failed and the pana digit
                                            // it was compared with.
                                            Log.e("spchec3",thirdDigit + "-" + ((choice_pana_spdp) target).spPanas.get(k).substring(2, 3));
                                        }
                                    }else{
                                        Log.e("spchec2",secondDigit+"-"+((choice_pana_spdp) target).spPanas.get(k).substring(1,2));
                                    }
                                } else {
                                    Log.e("spchec",firstDigit+"-"+((choice_pana_spdp) target).spPanas.get(k).substring(0,1));
                                }
                            }
                        }

                        // The dp list is matched with the same three-slot test as the sp list, but
                        // without logging.
                        if(((choice_pana_spdp) target).dpCheck.isChecked()){
                            for (int k = 0; k < ((choice_pana_spdp) target).dpPanas.size(); k++) {
                                if (firstDigit.equals("*") || (((choice_pana_spdp) target).dpPanas.get(k).substring(0, 1).equals(firstDigit))) {
                                    if (secondDigit.equals("*") || (((choice_pana_spdp) target).dpPanas.get(k).substring(1, 2).equals(secondDigit))) {
                                        if (thirdDigit.equals("*") || (((choice_pana_spdp) target).dpPanas.get(k).substring(2, 3).equals(thirdDigit))) {
                                            ((choice_pana_spdp) target).numbers.add(((choice_pana_spdp) target).dpPanas.get(k));
                                            ((choice_pana_spdp) target).amounts.add(((choice_pana_spdp) target).amountInput.getText().toString());
                                            if(((choice_pana_spdp) target).session == 0){
                                                ((choice_pana_spdp) target).types.add("OPEN");
                                            }else{
                                                ((choice_pana_spdp) target).types.add("CLOSE");
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The tp list uses the same three-slot test. Matches get the same amount
                        // text and a session-based type.
                        if(((choice_pana_spdp) target).tpCheck.isChecked()){
                            for (int k = 0; k < ((choice_pana_spdp) target).tpPanas.size(); k++) {
                                if (firstDigit.equals("*") || (((choice_pana_spdp) target).tpPanas.get(k).substring(0, 1).equals(firstDigit))) {

                                    if (secondDigit.equals("*") || (((choice_pana_spdp) target).tpPanas.get(k).substring(1, 2).equals(secondDigit))) {

                                        if (thirdDigit.equals("*") || (((choice_pana_spdp) target).tpPanas.get(k).substring(2, 3).equals(thirdDigit))) {
                                            ((choice_pana_spdp) target).numbers.add(((choice_pana_spdp) target).tpPanas.get(k));
                                            ((choice_pana_spdp) target).amounts.add(((choice_pana_spdp) target).amountInput.getText().toString());
                                            if(((choice_pana_spdp) target).session == 0){
                                                ((choice_pana_spdp) target).types.add("OPEN");
                                            }else{
                                                ((choice_pana_spdp) target).types.add("CLOSE");
                                            }
                                        }

                                    }

                                }
                            }
                        }

                        // The view is rebuilt once after all three scans, even when nothing
                        // matched. The digit and amount inputs are left filled, unlike in cases 17
                        // and 20.
                        BetListAdapter betListAdapter = new BetListAdapter(((choice_pana_spdp) target).numbers,((choice_pana_spdp) target).amounts,((choice_pana_spdp) target).types, ((choice_pana_spdp) target));
                        ViewHelpers.setGridLayout(1, ((choice_pana_spdp) target).recyclerView);
                        ((choice_pana_spdp) target).recyclerView.setAdapter(betListAdapter);
                        ((choice_pana_spdp) target).countView.setText(""+((choice_pana_spdp) target).numbers.size());
                        ((choice_pana_spdp) target).totalAmount = 0;
                        // The total is recomputed over the whole accumulated amounts list,
                        // including bets from earlier clicks.
                        for (int i = 0; i < ((choice_pana_spdp) target).amounts.size(); i++) {
                            ((choice_pana_spdp) target).totalAmount =  ((choice_pana_spdp) target).totalAmount+ Integer.parseInt(((choice_pana_spdp) target).amounts.get(i));
                        }
                        ((choice_pana_spdp) target).totalView.setText(""+((choice_pana_spdp) target).totalAmount);

                    }
                }else{
                    // An empty or below-minimum amount opens the amount dialog instead of matching
                    // any pana.
                    BetConfirmHelper.showBetAmountDialog(((choice_pana_spdp) target));
                }
            }else{
                ((choice_pana_spdp) target).firstDigitInput.setError("Enter valid number");
            }
                break;
        // Requires a left or a right digit. With both empty, the left input shows an error and
        // nothing else runs.
        case 17:
                // Add every jodi whose left or right digit matches the entered one
if(!ActivityHelpers.isEmpty(((digit_based_jodi) target).leftDigitInput) || !ActivityHelpers.isEmpty(((digit_based_jodi) target).rightDigitInput)) {
                if(!ActivityHelpers.isEmpty(((digit_based_jodi) target).amountInput) && ActivityHelpers.parseInt(((digit_based_jodi) target).amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", ((digit_based_jodi) target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")){

                    // Each jodi's first character is compared with the left input; otherwise its
                    // second character is compared with the right input. Because of the else-if,
                    // an entry matching both is added once. Example: left "3" and right "7" add
                    // every entry starting with 3 plus every other entry ending in 7, with "37"
                    // only once. Entries must be at least two characters long for charAt(1). After
                    // the scan, all three inputs are cleared.
                    for (int i = 0; i < ((digit_based_jodi) target).jodiList.size(); i++){
                        if(!ActivityHelpers.isEmpty(((digit_based_jodi) target).leftDigitInput) && String.valueOf(((digit_based_jodi) target).jodiList.get(i).charAt(0)).equals(((digit_based_jodi) target).leftDigitInput.getText().toString())){
                            ((digit_based_jodi) target).numbers.add(((digit_based_jodi) target).jodiList.get(i));
                            ((digit_based_jodi) target).amounts.add(((digit_based_jodi) target).amountInput.getText().toString());
                            // The type is empty when game is "jodi". Otherwise it comes from
                            // session: OPEN for 0, CLOSE for anything else.
                            if(((digit_based_jodi) target).game.equals("jodi")){
                                ((digit_based_jodi) target).types.add("");
                            }else{
                                if(((digit_based_jodi) target).session == 0){
                                    ((digit_based_jodi) target).types.add("OPEN");
                                }else{
                                    ((digit_based_jodi) target).types.add("CLOSE");
                                }
                            }
                            // The adapter, count and total are rebuilt inside the loop after every
                            // match. With k matches this runs k times, and the final state equals
                            // a single rebuild after the loop.
                            BetListAdapter betListAdapter = new BetListAdapter(((digit_based_jodi) target).numbers,((digit_based_jodi) target).amounts,((digit_based_jodi) target).types, ((digit_based_jodi) target));
                            ViewHelpers.setGridLayout(1, ((digit_based_jodi) target).recyclerView);
                            ((digit_based_jodi) target).recyclerView.setAdapter(betListAdapter);
                            ((digit_based_jodi) target).countView.setText(""+((digit_based_jodi) target).numbers.size());
                            ((digit_based_jodi) target).totalAmount = 0;
                            for (int x = 0; x < ((digit_based_jodi) target).amounts.size(); x++) {
                                ((digit_based_jodi) target).totalAmount =  ((digit_based_jodi) target).totalAmount+ Integer.parseInt(((digit_based_jodi) target).amounts.get(x));
                            }
                            ((digit_based_jodi) target).totalView.setText(""+((digit_based_jodi) target).totalAmount);

                        }else if(!ActivityHelpers.isEmpty(((digit_based_jodi) target).rightDigitInput) && String.valueOf(((digit_based_jodi) target).jodiList.get(i).charAt(1)).equals(((digit_based_jodi) target).rightDigitInput.getText().toString())){
                            ((digit_based_jodi) target).numbers.add(((digit_based_jodi) target).jodiList.get(i));
                            ((digit_based_jodi) target).amounts.add(((digit_based_jodi) target).amountInput.getText().toString());
                            if(((digit_based_jodi) target).game.equals("jodi")){
                                ((digit_based_jodi) target).types.add("");
                            }else{
                                if(((digit_based_jodi) target).session == 0){
                                    ((digit_based_jodi) target).types.add("OPEN");
                                }else{
                                    ((digit_based_jodi) target).types.add("CLOSE");
                                }
                            }
                            BetListAdapter betListAdapter = new BetListAdapter(((digit_based_jodi) target).numbers,((digit_based_jodi) target).amounts,((digit_based_jodi) target).types, ((digit_based_jodi) target));
                            ViewHelpers.setGridLayout(1, ((digit_based_jodi) target).recyclerView);
                            ((digit_based_jodi) target).recyclerView.setAdapter(betListAdapter);
                            ((digit_based_jodi) target).countView.setText(""+((digit_based_jodi) target).numbers.size());
                            ((digit_based_jodi) target).totalAmount = 0;
                            for (int x = 0; x < ((digit_based_jodi) target).amounts.size(); x++) {
                                ((digit_based_jodi) target).totalAmount =  ((digit_based_jodi) target).totalAmount+ Integer.parseInt(((digit_based_jodi) target).amounts.get(x));
                            }
                            ((digit_based_jodi) target).totalView.setText(""+((digit_based_jodi) target).totalAmount);
                        }
                    }
                    ((digit_based_jodi) target).leftDigitInput.setText("");
                    ((digit_based_jodi) target).rightDigitInput.setText("");
                    ((digit_based_jodi) target).amountInput.setText("");
                    ((digit_based_jodi) target).leftDigitInput.requestFocus();
                }else{
                    // An empty or below-minimum amount opens the amount dialog and leaves the
                    // inputs as typed.
                    BetConfirmHelper.showBetAmountDialog(((digit_based_jodi) target));
                }
            }else{
                ((digit_based_jodi) target).leftDigitInput.setError("Enter valid number");
            }
                break;
        // The request sends the target's referralCode field, not the typed text. The input is only
        // checked for emptiness before the request is made.
        case 18:
                // Send the entered referral code
if (ActivityHelpers.isEmpty(((earn) target).referralInput)){
                    ((earn) target).referralInput.setError("Enter valid referral code");
                }else{
                    ((earn) target).progressDialog = new ProgressDialogHelper(((earn) target));
                    ((earn) target).progressDialog.show();
                    // A new request queue is created on every click rather than reusing one.
                    RequestQueue queue = Volley.newRequestQueue(((earn) target).getApplicationContext());
                    // Both callbacks dismiss the progress dialog first. On success, the stored
                    // code and the input are cleared and the raw response goes to
                    // CallbackDispatcher for display. On error, only a connectivity toast is
                    // shown.
                    Request<String> stringRequest = new EarnSessionRequest2(((earn) target),((earn) target).referralCode, (response) -> {
                        ((earn) target).progressDialog.dismiss();
                        ((earn) target).referralCode = "";
                        ((earn) target).referralInput.setText("");
                        CallbackDispatcher.onResponse2Dialog(((earn) target),response);


                    }, (error) -> {
                        ((earn) target).progressDialog.dismiss();
                        Toast.makeText(((earn) target), "Check your internet connection", Toast.LENGTH_SHORT).show();
                    });
                    // Passes 0 as the timeout, together with the library's default retry count and
                    // backoff multiplier.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Queuing starts the request. Volley delivers both callbacks on the main
                    // thread after onClick has returned.
                    queue.add(stringRequest);
                }
                break;
        case 19:
                // Open the withdraw requests
Context fundsContext = (funds) target;
                fundsContext.startActivity(
                    new Intent(fundsContext, WithdrawRequests.class)
                        .putExtra("type", "withdraw")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        // Requires a number found in validNumbers. Otherwise the number input shows an error and
        // nothing is added.
        case 20:
                // Add every number of the group that contains the entered number
if(!ActivityHelpers.isEmpty(((group_jodi) target).numberInput) && ((group_jodi) target).validNumbers.contains(((group_jodi) target).numberInput.getText().toString())) {
                // The amount must be present and at least the configured minimum, or the amount
                // dialog opens.
                if(!ActivityHelpers.isEmpty(((group_jodi) target).amountInput) && ActivityHelpers.parseInt(((group_jodi) target).amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", ((group_jodi) target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")){
                    // There are three paths by game. "panel_group" and "Two Digit Panel" both look
                    // the number up in panelGroups, and any other game searches the jodiGroups
                    // lists.
                    if(((group_jodi) target).game.equals("panel_group")){
                        // A number with no panelGroups entry adds nothing. The number and amount
                        // inputs are still cleared after the branch.
                        if(((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString())!=null){
                            for (int i = 0; i < ((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString()).size(); i++){
                                ((group_jodi) target).numbers.add(((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString()).get(i));
                                ((group_jodi) target).amounts.add(((group_jodi) target).amountInput.getText().toString());
                                if(((group_jodi) target).game.equals("jodi")){
                                    ((group_jodi) target).types.add("");
                                }else{
                                    if(((group_jodi) target).session == 0){
                                        ((group_jodi) target).types.add("OPEN");
                                    }else{
                                        ((group_jodi) target).types.add("CLOSE");
                                    }
                                }
                                // As in case 17, the adapter, count and total are rebuilt after
                                // each added member.
                                BetListAdapter betListAdapter = new BetListAdapter(((group_jodi) target).numbers,((group_jodi) target).amounts,((group_jodi) target).types, ((group_jodi) target));
                                ViewHelpers.setGridLayout(1, ((group_jodi) target).recyclerView);
                                ((group_jodi) target).recyclerView.setAdapter(betListAdapter);
                                ((group_jodi) target).countView.setText(""+((group_jodi) target).numbers.size());
                                ((group_jodi) target).totalAmount = 0;
                                for (int x = 0; x < ((group_jodi) target).amounts.size(); x++) {
                                    ((group_jodi) target).totalAmount =  ((group_jodi) target).totalAmount+ Integer.parseInt(((group_jodi) target).amounts.get(x));
                                }
                                ((group_jodi) target).totalView.setText(""+((group_jodi) target).totalAmount);
                            }

                            ((group_jodi) target).numberInput.requestFocus();
                        }
                    }else if(!((group_jodi) target).game.equals("Two Digit Panel")){
                        // Every group list containing the number contributes all of its members,
                        // the entered number included. If several groups contain it, each one adds
                        // its members, so shared numbers appear more than once.
                        for (int j = 0; j < ((group_jodi) target).jodiGroups.size(); j++){
                            if(((group_jodi) target).jodiGroups.get(j).contains(((group_jodi) target).numberInput.getText().toString())){
                                for (int i = 0; i < ((group_jodi) target).jodiGroups.get(j).size(); i++){
                                    ((group_jodi) target).numbers.add(((group_jodi) target).jodiGroups.get(j).get(i));
                                    ((group_jodi) target).amounts.add(((group_jodi) target).amountInput.getText().toString());
                                    // Here game can be "jodi", which gives an empty type. Other
                                    // games take OPEN or CLOSE from session.
                                    if(((group_jodi) target).game.equals("jodi")){
                                        ((group_jodi) target).types.add("");
                                    }else{
                                        if(((group_jodi) target).session == 0){
                                            ((group_jodi) target).types.add("OPEN");
                                        }else{
                                            ((group_jodi) target).types.add("CLOSE");
                                        }
                                    }
                                    BetListAdapter betListAdapter = new BetListAdapter(((group_jodi) target).numbers,((group_jodi) target).amounts,((group_jodi) target).types, ((group_jodi) target));
                                    ViewHelpers.setGridLayout(1, ((group_jodi) target).recyclerView);
                                    ((group_jodi) target).recyclerView.setAdapter(betListAdapter);
                                    ((group_jodi) target).countView.setText(""+((group_jodi) target).numbers.size());
                                    ((group_jodi) target).totalAmount = 0;
                                    for (int x = 0; x < ((group_jodi) target).amounts.size(); x++) {
                                        ((group_jodi) target).totalAmount =  ((group_jodi) target).totalAmount+ Integer.parseInt(((group_jodi) target).amounts.get(x));
                                    }
                                    ((group_jodi) target).totalView.setText(""+((group_jodi) target).totalAmount);
                                }
                                ((group_jodi) target).numberInput.requestFocus();
                            }
                        }
                    }
                    else{
                        // "Two Digit Panel" uses the same panelGroups lookup and adding loop as
                        // "panel_group".
                        if(((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString())!=null){
                            for (int i = 0; i < ((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString()).size(); i++){
                                ((group_jodi) target).numbers.add(((group_jodi) target).panelGroups.get(((group_jodi) target).numberInput.getText().toString()).get(i));
                                ((group_jodi) target).amounts.add(((group_jodi) target).amountInput.getText().toString());
                                if(((group_jodi) target).game.equals("jodi")){
                                    ((group_jodi) target).types.add("");
                                }else{
                                    if(((group_jodi) target).session == 0){
                                        ((group_jodi) target).types.add("OPEN");
                                    }else{
                                        ((group_jodi) target).types.add("CLOSE");
                                    }
                                }
                                BetListAdapter betListAdapter = new BetListAdapter(((group_jodi) target).numbers,((group_jodi) target).amounts,((group_jodi) target).types, ((group_jodi) target));
                                ViewHelpers.setGridLayout(1, ((group_jodi) target).recyclerView);
                                ((group_jodi) target).recyclerView.setAdapter(betListAdapter);
                                ((group_jodi) target).countView.setText(""+((group_jodi) target).numbers.size());
                                ((group_jodi) target).totalAmount = 0;
                                for (int x = 0; x < ((group_jodi) target).amounts.size(); x++) {
                                    ((group_jodi) target).totalAmount =  ((group_jodi) target).totalAmount+ Integer.parseInt(((group_jodi) target).amounts.get(x));
                                }
                                ((group_jodi) target).totalView.setText(""+((group_jodi) target).totalAmount);
                            }
                            ((group_jodi) target).numberInput.requestFocus();
                        }
                    }
                    ((group_jodi) target).numberInput.setText("");
                    ((group_jodi) target).amountInput.setText("");
                }else{
                    BetConfirmHelper.showBetAmountDialog(((group_jodi) target));
                }
            }else{
                ((group_jodi) target).numberInput.setError("Enter valid number");
            }
                break;
        // Validation and the list update for this case are in validateAndAddBet, which casts the
        // target to halfsangam.
        case 21:
                validateAndAddBet();
                break;
        // Same submit call as case 3, filled from the bulk jodi screen's market, lists, total and
        // game.
        case 22:
                ((jodi_bulk) target).betSubmitter.submit(((jodi_bulk) target).market, ((jodi_bulk) target).numbers, ((jodi_bulk) target).amounts, ((jodi_bulk) target).types, ((jodi_bulk) target).totalAmount, ((jodi_bulk) target).game);
                break;
        case 23:
                // Open sign up
Context loginContext = (login) target;
                loginContext.startActivity(new Intent(loginContext, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        case 24:
                // Open forgot password
Context login2Context = (login2) target;
                login2Context.startActivity(new Intent(login2Context, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        // Passes "2" to the target's selectType; what that value selects is decided there.
        case 25:
                ((main_bulk) target).selectType("2");
                break;
        case 26:
                // Open the starline results
Context bidsContext = (my_bids) target;
                bidsContext.startActivity(
                    new Intent(bidsContext, ResultHistory.class)
                        .putExtra("type", "starline")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        // Sets session to 1 and swaps the button styles so close looks selected, with accent text
        // on the rounded login background. Open gets white text on the gray rounded background.
        case 27:
                ((single_bet) target).session = 1;
                            ((single_bet) target).closeButton.setTextColor(((single_bet) target).getResources().getColor(R.color.accent));
                            ((single_bet) target).closeButton.setBackground(((single_bet) target).getResources().getDrawable(R.drawable.login_button_round));

                            ((single_bet) target).openButton.setTextColor(((single_bet) target).getResources().getColor(R.color.md_white_1000));
                            ((single_bet) target).openButton.setBackground(((single_bet) target).getResources().getDrawable(R.drawable.button_gray_round));
                break;
        // Catches every type without its own case, so the target must then be a starline_timings
        // instance. Hiding its overlay uses GONE, so the overlay also takes no layout space.
        default:
                ((starline_timings) target).overlayLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds one action and its receiver for the listener's lifetime. Nothing checks that type
     * matches the target's class, so a mismatch only shows up on click.
     */
    public BetClickListener(int type, Object target) { this.type = type; this.target = target; }
}
