/*
 * Routes clicks from many screens through one listener. The constructor stores a numeric kind and
 * a target object, and onClick switches on kind, casts target to the screen class that kind
 * expects and runs that screen's action. Actions include starting another activity, opening a
 * dialog, switching a session or mode, and adding bets to the screen's parallel number, amount and
 * type lists. Each kind must be paired with a target of the matching class, because a mismatched
 * pair throws a ClassCastException only when the view is clicked. Several bet screens share one
 * pattern: check the amount against a minimum read from shared preferences, append entries, rebind
 * a BetListAdapter, then recompute the count and total.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.AppConstants;
import app.ui.BetConfirmHelper;
import app.ui.CheckboxListAdapter;
import app.ui.DismissClickListener;
import app.ui.FadeOutListener;
import app.ui.LoginResponseListener2;
import app.ui.LoginUsernameErrorListener;
import app.ui.LoginUsernameRequest;
import app.ui.MessageSendClickListener;
import app.ui.ProgressDialogHelper;
import app.ui.BetListAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.janta555.R;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.BottomBar;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MarketCloseView;
import com.evveza.androidmatkaa.OTPVerification;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpDpTp;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.FullScreenImageActivity;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.transactions;
import com.evveza.androidmatkaa.withdraw;

import java.util.ArrayList;

/**
 * Shared click listener; {@code kind} selects which screen action runs on {@code target}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 1 to 27 each have their own branch, and any other
     * value, including 0 or a negative number, goes to the default branch.
     */
    public final int kind;
    /**
     * Screen object that the chosen branch casts and acts on. It is typed as Object because its
     * required class depends on kind.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a target of the wrong class for its kind goes
     * unnoticed until the view is clicked.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, so no case falls through into the next.
        switch (kind) {
            case 1: {
                AllinOne allinOne = (AllinOne) target;
                // Hands the screen's collected number, amount and type lists, along with its game,
                // market and game type, to the show method of its bet dialog.
                allinOne.betDialog.show(allinOne.numbers, allinOne.amounts, allinOne.types, allinOne.game, allinOne.market, allinOne.gameType);
                return;
            }
            case 2: {
                Context context = (Context) target;
                context.startActivity(new Intent(context, funds.class));
                // The current activity is finished only when it is the bids screen, so going back
                // from funds does not return there; any other caller stays on the back stack.
                if (context instanceof my_bids) {
                    ((Activity) context).finish();
                    return;
                }
                return;
            }
            case 3: {
                ChatList chatList = (ChatList) target;
                // Builds a cancelable dialog from the send_to_all layout, which holds the message
                // field and the submit and cancel buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(chatList);
                View dialogView = LayoutInflater.from(chatList).inflate(R.layout.send_to_all, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                // The dialog is created before the buttons are wired so that both button listeners
                // can be given this dialog instance.
                AlertDialog dialog = builder.create();
                EditText editText = (EditText) dialogView.findViewById(R.id.message);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel);
                ((TextView) dialogView.findViewById(R.id.submit)).setOnClickListener(new MessageSendClickListener(chatList, dialog, editText));
                cancelView.setOnClickListener(new DismissClickListener(dialog, 1));
                // A transparent window background lets the inflated layout's own shapes show
                // without the default dialog frame around them.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                return;
            }
            case 4: {
                ChatScreen chatScreen = (ChatScreen) target;
                // Delegates to the chat screen's own back handling instead of finishing it
                // directly.
                chatScreen.onBackPressed();
                return;
            }
            case 5: {
                CrossingJodi crossingJodi = (CrossingJodi) target;
                // An empty amount, or one below the minimum built from AppConstants.defaultMinBet and
                // the min_single_bet_amount preference, falls through to the bet amount dialog
                // below.
                if (!androidx.activity.ActivityHelpers.isEmpty(crossingJodi.amountInput)) {
                    // Worked example: with a minimum of 10, an entry of 10 passes and adds the
                    // checked digits, while an entry of 9 goes on to showBetAmountDialog.
                    int amount = androidx.activity.ActivityHelpers.parseInt(crossingJodi.amountInput);
                    SharedPreferences sharedPreferences = crossingJodi.getSharedPreferences("cuevasoft", 0);
                    if (amount >= androidx.fragment.app.ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", sharedPreferences, "min_single_bet_amount")) {
                        // Digits are added in ascending order with one addDigit call per checked
                        // box, so with boxes 2 and 7 checked addDigit gets "2" then "7". With no
                        // box checked, nothing is added and no dialog is shown.
                        if (crossingJodi.digit0Check.isChecked()) {
                            crossingJodi.addDigit("0");
                        }
                        if (crossingJodi.digit1Check.isChecked()) {
                            crossingJodi.addDigit("1");
                        }
                        if (crossingJodi.digit2Check.isChecked()) {
                            crossingJodi.addDigit("2");
                        }
                        if (crossingJodi.digit3Check.isChecked()) {
                            crossingJodi.addDigit("3");
                        }
                        if (crossingJodi.digit4Check.isChecked()) {
                            crossingJodi.addDigit("4");
                        }
                        if (crossingJodi.digit5Check.isChecked()) {
                            crossingJodi.addDigit("5");
                        }
                        if (crossingJodi.digit6Check.isChecked()) {
                            crossingJodi.addDigit("6");
                        }
                        if (crossingJodi.digit7Check.isChecked()) {
                            crossingJodi.addDigit("7");
                        }
                        if (crossingJodi.digit8Check.isChecked()) {
                            crossingJodi.addDigit("8");
                        }
                        if (crossingJodi.digit9Check.isChecked()) {
                            crossingJodi.addDigit("9");
                            // Both paths after the digit 9 check return, so an amount that passes
                            // the minimum never reaches the amount dialog.
                            return;
                        }
                        return;
                    }
                }
                BetConfirmHelper.showBetAmountDialog(crossingJodi);
                return;
            }
            case 6: {
                DelhiGames delhiGames = (DelhiGames) target;
                ArrayList<String> numberList = delhiGames.numberList;
                // Clearing first means the list passed to the next screen holds only what
                // fillNumberList adds on this click, not entries from earlier clicks.
                numberList.clear();
                delhiGames.fillNumberList();
                // is_delhi and open_av are passed as the strings "1", not as booleans.
                delhiGames.startActivity(new Intent(delhiGames, jodi_bulk.class).putExtra("market", delhiGames.market).putExtra("game", "jodi").putExtra("list", numberList).putExtra("is_delhi", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                return;
            }
            case 7: {
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) target;
                // Opens game history with the type extra set to jackpot, in a new task.
                delhiJodiMarkets.startActivity(new Intent(delhiJodiMarkets, GameHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 8: {
                GameHistory gameHistory = (GameHistory) target;
                // Sets each of the five filter checkboxes back to the value held in its matching
                // filter flag field.
                gameHistory.winFilterBox.setChecked(gameHistory.winFilterOn);
                gameHistory.lossFilterBox.setChecked(gameHistory.lossFilterOn);
                gameHistory.pendingFilterBox.setChecked(gameHistory.pendingFilterOn);
                gameHistory.openFilterBox.setChecked(gameHistory.openFilterOn);
                gameHistory.closeFilterBox.setChecked(gameHistory.closeFilterOn);
                CheckboxListAdapter checkboxListAdapter = gameHistory.marketPicker;
                // The market picker's items are replaced with the stored marketFilter list before
                // the adapter is told to redraw.
                checkboxListAdapter.items = gameHistory.marketFilter;
                checkboxListAdapter.notifyDataSetChanged();
                gameHistory.marketPicker.notifyDataSetChanged();
                // The filter panel is animated out with slide_down_fade_out, and FadeOutListener
                // receives that animation's callbacks.
                Animation animation = AnimationUtils.loadAnimation(gameHistory, R.anim.slide_down_fade_out);
                animation.setAnimationListener(new FadeOutListener(gameHistory));
                gameHistory.filterPanel.startAnimation(animation);
                return;
            }
            case 9: {
                // Delegates to the lock screen reset's back handling.
                ComponentActivity activity = (LockScreenReset) target;
                activity.onBackPressed();
                return;
            }
            case 10: {
                LoginUsername loginUsername = (LoginUsername) target;
                // The trimmed text is used for the letters check, while isEmpty tests the field
                // itself.
                String username = loginUsername.nameInput.getText().toString().trim();
                if (androidx.activity.ActivityHelpers.isEmpty(loginUsername.nameInput)) {
                    loginUsername.nameInput.setError("Enter username");
                    return;
                } else if (!username.matches("^[a-zA-Z]+$")) {
                    loginUsername.nameInput.setError("Username can only contain letters");
                    return;
                } else {
                    ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(loginUsername);
                    // The progress dialog is shown before the request is queued, and both the
                    // success and error listeners are given it.
                    progressDialogHelper.show();
                    // A new Volley request queue is built from the application context on each
                    // submit that passes validation.
                    RequestQueue requestQueue = Volley.newRequestQueue(loginUsername.getApplicationContext());
                    // The endpoint URL is AppConstants.apiUrl followed by register.
                    String url = s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "register");
                    LoginResponseListener2 loginResponseListener2 = new LoginResponseListener2(loginUsername, progressDialogHelper);
                    LoginUsernameErrorListener loginUsernameErrorListener = new LoginUsernameErrorListener(loginUsername, progressDialogHelper);
                    // LoginUsernameRequest takes the screen, the URL and both listeners; Volley
                    // calls the response or error listener when the request completes.
                    Request<String> loginUsernameRequest = new LoginUsernameRequest(loginUsername, url, loginResponseListener2, loginUsernameErrorListener);
                    // The retry policy sets an initial timeout of 0 ms and keeps Volley's default
                    // retry count and backoff multiplier.
                    loginUsernameRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Adding the request to the queue starts it asynchronously, so onClick returns
                    // without waiting for the reply.
                    requestQueue.add(loginUsernameRequest);
                    return;
                }
            }
            case 11: {
                MarketCloseView marketCloseView = (MarketCloseView) target;
                // Closes the market-closed view on this click.
                marketCloseView.dismiss();
                return;
            }
            case 12: {
                OTPVerification verification = (OTPVerification) target;
                // A resend happens only when the label text exactly equals the resend_otp string
                // resource; any other label text shows the wait toast instead.
                if (verification.resendText.getText().toString().equals(verification.getString(R.string.resend_otp))) {
                    verification.resendOtp();
                    return;
                } else {
                    Toast.makeText(verification, "Wait before resend", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 13: {
                OddEven oddEven = (OddEven) target;
                // Uses the same minimum check as the crossing jodi branch; an empty or too-small
                // amount goes to showBetAmountDialog.
                if (!androidx.activity.ActivityHelpers.isEmpty(oddEven.amountInput)) {
                    int amount = androidx.activity.ActivityHelpers.parseInt(oddEven.amountInput);
                    SharedPreferences sharedPreferences = oddEven.getSharedPreferences("cuevasoft", 0);
                    if (amount >= androidx.fragment.app.ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", sharedPreferences, "min_single_bet_amount")) {
                        boolean oddChecked = oddEven.oddCheck.isChecked();
                        ArrayList<String> numbers = oddEven.numbers;
                        ArrayList<String> amounts = oddEven.amounts;
                        ArrayList<String> types = oddEven.types;
                        // Each checked group adds five numbers, five copies of the entered amount
                        // and five session types, so the three lists grow by the same count and
                        // stay index-aligned for BetListAdapter.
                        if (oddChecked) {
                            androidx.activity.ActivityHelpers.addAll(numbers, "1", "3", "5", "7");
                            numbers.add("9");
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            // Session 0 tags the new entries OPEN, and any other session value
                            // tags them CLOSE.
                            if (oddEven.session == 0) {
                                androidx.activity.ActivityHelpers.addAll(types, "OPEN", "OPEN", "OPEN", "OPEN");
                                types.add("OPEN");
                            } else {
                                androidx.activity.ActivityHelpers.addAll(types, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
                                types.add("CLOSE");
                            }
                        }
                        // Even digits are handled independently of odd ones, so with both boxes
                        // checked all ten digits are added in the order 1, 3, 5, 7, 9, 0, 2, 4, 6,
                        // 8.
                        if (oddEven.evenCheck.isChecked()) {
                            androidx.activity.ActivityHelpers.addAll(numbers, "0", "2", "4", "6");
                            numbers.add("8");
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            androidx.fragment.app.ViewHelpers.addText(oddEven.amountInput, amounts);
                            if (oddEven.session == 0) {
                                androidx.activity.ActivityHelpers.addAll(types, "OPEN", "OPEN", "OPEN", "OPEN");
                                types.add("OPEN");
                            } else {
                                androidx.activity.ActivityHelpers.addAll(types, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
                                types.add("CLOSE");
                            }
                        }
                        // A new adapter is built over the same lists on every click rather than
                        // updating the previous adapter.
                        BetListAdapter betHistoryAdapter = new BetListAdapter(numbers, amounts, types, oddEven);
                        androidx.fragment.app.ViewHelpers.setGridLayout(1, oddEven.betList);
                        oddEven.betList.setAdapter(betHistoryAdapter);
                        // The count shown is the size of the whole numbers list, including entries
                        // from earlier clicks.
                        androidx.fragment.app.ViewHelpers.showCount(numbers, new StringBuilder(), "", oddEven.countText);
                        // The total is recomputed from every amount in the list. For example, a
                        // first click with amount 10 and both boxes checked gives 10 entries and a
                        // total of 100. Integer.parseInt throws NumberFormatException on any
                        // non-numeric entry.
                        oddEven.totalAmount = 0;
                        for (int i = 0; i < amounts.size(); i++) {
                            int total = oddEven.totalAmount;
                            oddEven.totalAmount = Integer.parseInt(amounts.get(i)) + total;
                        }
                        androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), oddEven.totalAmount, "", oddEven.totalText);
                        return;
                    }
                }
                BetConfirmHelper.showBetAmountDialog(oddEven);
                return;
            }
            case 14: {
                RedBracket redBracket = (RedBracket) target;
                // Unlike the AllinOne and SpDpTp branches, this one passes an empty string as the
                // game type.
                redBracket.betDialog.show(redBracket.numbers, redBracket.amounts, redBracket.types, redBracket.game, redBracket.market, "");
                return;
            }
            case 15: {
                Context context = (Settings) target;
                // Opens the URL from AppConstants.getCallUrl with ACTION_VIEW. Which app handles
                // it depends on the URI scheme, and startActivity throws ActivityNotFoundException
                // when no app can.
                Uri uri = Uri.parse(AppConstants.getCallUrl(context.getApplicationContext()));
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 16: {
                SpDpTp spDpTp = (SpDpTp) target;
                spDpTp.betDialog.show(spDpTp.numbers, spDpTp.amounts, spDpTp.types, spDpTp.game, spDpTp.market, spDpTp.gameType);
                return;
            }
            case 17: {
                SpMotor spMotor = (SpMotor) target;
                // Session 1 selects the close session. The button colours swap so that close is
                // highlighted and open is greyed, and the submit button takes the primary colour.
                spMotor.session = 1;
                spMotor.closeButton.setTextColor(spMotor.getResources().getColor(R.color.md_white_1000));
                spMotor.closeButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                spMotor.openButton.setTextColor(spMotor.getResources().getColor(R.color.font));
                spMotor.openButton.setBackgroundColor(spMotor.getResources().getColor(R.color.gray));
                spMotor.submitButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                return;
            }
            case 18: {
                Context context = (Wallet) target;
                // Opens the withdraw screen in a new task.
                context.startActivity(new Intent(context, withdraw.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 19: {
                Context context = (WithdrawDetails) target;
                // Same action as the settings branch: the call URL is opened through an
                // ACTION_VIEW intent.
                Uri uri = Uri.parse(AppConstants.getCallUrl(context.getApplicationContext()));
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 20: {
                ChatActivityChat chatActivityChat = (ChatActivityChat) target;
                // Only the first entry of RECORD_AUDIO_PERMISSIONS is checked; a result of 0
                // equals PackageManager.PERMISSION_GRANTED.
                String[] permissions = ChatActivityChat.RECORD_AUDIO_PERMISSIONS;
                boolean granted = ContextCompat.checkSelfPermission(chatActivityChat, permissions[0]) == 0;
                if (granted) {
                    chatActivityChat.toggleRecording();
                    return;
                } else {
                    // When that permission is not granted, every listed permission is requested
                    // with request code 3, and recording is not toggled on this click.
                    ActivityCompat.requestPermissions(chatActivityChat, permissions, 3);
                    return;
                }
            }
            case 21: {
                FullScreenImageActivity fullScreenImageActivity = (FullScreenImageActivity) target;
                // Closes the full-screen image viewer and returns to the previous screen.
                fullScreenImageActivity.finish();
                return;
            }
            case 22: {
                choice_pana_spdp choicePana = (choice_pana_spdp) target;
                // Session 1 selects close, which gets the accent text on the round login-style
                // background, while open switches to white text on the grey round background.
                choicePana.session = 1;
                choicePana.closeButton.setTextColor(choicePana.getResources().getColor(R.color.accent));
                choicePana.closeButton.setBackground(choicePana.getResources().getDrawable(R.drawable.login_button_round));
                choicePana.openButton.setTextColor(choicePana.getResources().getColor(R.color.md_white_1000));
                choicePana.openButton.setBackground(choicePana.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 23: {
                digit_based_jodi digitBasedJodi = (digit_based_jodi) target;
                // Mode 1 selects the second mode button, which is highlighted while the first mode
                // button is greyed.
                digitBasedJodi.mode = 1;
                digitBasedJodi.secondModeButton.setTextColor(digitBasedJodi.getResources().getColor(R.color.accent));
                digitBasedJodi.secondModeButton.setBackground(digitBasedJodi.getResources().getDrawable(R.drawable.login_button_round));
                digitBasedJodi.firstModeButton.setTextColor(digitBasedJodi.getResources().getColor(R.color.md_white_1000));
                digitBasedJodi.firstModeButton.setBackground(digitBasedJodi.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 24: {
                Context context = (earn) target;
                Intent intent = new Intent();
                // ACTION_SEND with type text/plain hands the referral message to an app that
                // accepts shared plain text.
                intent.setAction("android.intent.action.SEND");
                // If no referral code is stored, the text contains the word null; the share link
                // falls back to AppConstants.baseUrl.
                intent.putExtra("android.intent.extra.TEXT", "Use this referral code " + context.getSharedPreferences("cuevasoft", 0).getString("code", null) + " at signup, Download " + context.getString(R.string.app_name) + " and earn money at home, Download link - " + context.getSharedPreferences("cuevasoft", 0).getString("share_link", AppConstants.baseUrl));
                intent.setType("text/plain");
                context.startActivity(intent);
                return;
            }
            case 25: {
                Context context = (funds) target;
                // Opens transactions filtered by the type extra deposit, in a new task.
                context.startActivity(new Intent(context, transactions.class).putExtra("type", "deposit").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 26: {
                group_jodi groupJodi = (group_jodi) target;
                // Besides switching to mode 1, this branch refreshes the count and total from the
                // screen's current number and amount lists.
                groupJodi.mode = 1;
                groupJodi.secondModeButton.setTextColor(groupJodi.getResources().getColor(R.color.accent));
                groupJodi.secondModeButton.setBackground(groupJodi.getResources().getDrawable(R.drawable.login_button_round));
                groupJodi.firstModeButton.setTextColor(groupJodi.getResources().getColor(R.color.md_white_1000));
                groupJodi.firstModeButton.setBackground(groupJodi.getResources().getDrawable(R.drawable.button_gray_round));
                androidx.fragment.app.ViewHelpers.showCount(groupJodi.numbers, new StringBuilder(), "", groupJodi.countView);
                // For example, amounts "10" and "25" give a total of 35. The sum starts from 0 on
                // each click, so repeated clicks do not add up.
                groupJodi.totalAmount = 0;
                for (int i = 0; i < groupJodi.amounts.size(); i++) {
                    int total = groupJodi.totalAmount;
                    groupJodi.totalAmount = Integer.parseInt(groupJodi.amounts.get(i)) + total;
                }
                androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), groupJodi.totalAmount, "", groupJodi.totalView);
                return;
            }
            case 27: {
                jodi_bulk jodiBulk = (jodi_bulk) target;
                // The number must be non-empty and appear in validNumbers as an exact string;
                // otherwise only the error on the number field is set.
                if (!androidx.activity.ActivityHelpers.isEmpty(jodiBulk.numberInput) && jodiBulk.validNumbers.contains(jodiBulk.numberInput.getText().toString())) {
                    // Once the number is valid, an empty or too-small amount leads to
                    // showBetAmountDialog instead of adding a bet.
                    if (!androidx.activity.ActivityHelpers.isEmpty(jodiBulk.amountInput)) {
                        int amount = androidx.activity.ActivityHelpers.parseInt(jodiBulk.amountInput);
                        SharedPreferences sharedPreferences = jodiBulk.getSharedPreferences("cuevasoft", 0);
                        if (amount >= androidx.fragment.app.ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", sharedPreferences, "min_single_bet_amount")) {
                            androidx.fragment.app.ViewHelpers.addText(jodiBulk.numberInput, jodiBulk.numbers);
                            androidx.fragment.app.ViewHelpers.addText(jodiBulk.amountInput, jodiBulk.amounts);
                            // The jodi game stores an empty type; other games store OPEN for
                            // session 0 and CLOSE otherwise, one type per added number.
                            if (jodiBulk.game.equals("jodi")) {
                                jodiBulk.types.add("");
                            } else {
                                jodiBulk.types.add(jodiBulk.session == 0 ? "OPEN" : "CLOSE");
                            }
                            BetListAdapter betHistoryAdapter = new BetListAdapter(jodiBulk.numbers, jodiBulk.amounts, jodiBulk.types, jodiBulk);
                            androidx.fragment.app.ViewHelpers.setGridLayout(1, jodiBulk.betList);
                            jodiBulk.betList.setAdapter(betHistoryAdapter);
                            androidx.fragment.app.ViewHelpers.showCount(jodiBulk.numbers, new StringBuilder(), "", jodiBulk.countText);
                            // The total covers every stored amount; for example, entries of 10 and
                            // 20 followed by a new 15 show 45.
                            jodiBulk.totalAmount = 0;
                            for (int i = 0; i < jodiBulk.amounts.size(); i++) {
                                int total = jodiBulk.totalAmount;
                                jodiBulk.totalAmount = Integer.parseInt(jodiBulk.amounts.get(i)) + total;
                            }
                            androidx.activity.ActivityHelpers.appendAndSetText(new StringBuilder(), jodiBulk.totalAmount, "", jodiBulk.totalText);
                            // Both inputs are cleared only after a successful add, so a rejected
                            // entry stays in the fields for correction.
                            jodiBulk.numberInput.setText("");
                            jodiBulk.amountInput.setText("");
                            return;
                        }
                    }
                    BetConfirmHelper.showBetAmountDialog(jodiBulk);
                    return;
                }
                jodiBulk.numberInput.setError("Enter valid number");
                return;
            }
            default: {
                // Any kind outside 1 to 27 lands here and needs a login target; it opens the
                // forgot password screen in a new task.
                Context context = (login) target;
                context.startActivity(new Intent(context, ForgotPassword.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
    }
}
