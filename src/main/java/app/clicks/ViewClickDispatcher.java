/*
 * Handles button clicks for many screens through one View.OnClickListener: each instance stores an
 * integer kind and a target object, and onClick switches on kind, casts the target to that
 * screen's class and runs that screen's handler. The handlers read and change the screen's public
 * fields directly, such as input fields, bet lists, session flags and totals. They then rebind
 * list adapters, start activities or queue Volley requests. Kinds 3 through 22 each have their own
 * branch, and any other value falls to the default branch, which treats the target as the
 * thank-you screen. The kind and the target's type are matched only by the casts, so a wrong
 * pairing fails only when the view is clicked.
 */
package app.clicks;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ActivityHelpers;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.ViewHelpers;

import app.callbacks.CallbackDispatcher;
import app.input.ResponseHandler;
import app.ui.AppConstants;
import app.ui.AppLock;
import app.ui.BetConfirmHelper;
import app.ui.BetListAdapter;
import app.ui.LoginRequest;
import app.ui.LoginResponseListener;
import app.ui.ProgressDialogHelper;
import app.ui.ResultCallbackHub;
import app.ui.SignupRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.janta555.R;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.MarketCloseView;
import com.evveza.androidmatkaa.OTPVerification;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.PermissionScreen;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.SubmitIdea;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.betting;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.ChatApi;
import com.evveza.androidmatkaa.chatSystem.ChatSendCallback;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.starline_timings;
import com.evveza.androidmatkaa.thankyou;
import com.evveza.androidmatkaa.transactions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs on {@code target}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 3 to 22 have their own cases, and every other value,
     * including 0 to 2, runs the default thank-you branch.
     */
    public final int kind;

    /**
     * The object must match the type cast in the branch for kind. A mismatch throws
     * ClassCastException when clicked, not when constructed.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so one class can serve as the listener for many
     * screens. The caller must pass a target whose runtime type matches the cast used for that
     * kind.
     */
    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs exactly one branch per click. Every case returns instead of falling through, so one
     * branch's side effects never reach another.
     */
    @Override
    public final void onClick(View view) {
        // Index for the total-summing loop in the full-sangam branch (case 16). Only that branch
        // reads it, so it starts at 0 on every click.
        int i = 0;
        int kind = this.kind;
        // Shared toast text used by the family-sangam and full-sangam branches when either number
        // input is empty.
        String message = "Enter valid number";
        Object target = this.target;
        switch (kind) {
            // Selects the open session (0) and styles the open button as active and the close
            // button as inactive. Bets are cleared only when openAvailable is anything other than
            // "1".
            case 3:
                AllinOne allinOne = (AllinOne) target;
                allinOne.selectedSession = 0;
                allinOne.openButton.setTextColor(allinOne.getResources().getColor(R.color.accent));
                allinOne.openButton.setBackground(allinOne.getResources().getDrawable(R.drawable.login_button_round));
                allinOne.closeButton.setTextColor(allinOne.getResources().getColor(R.color.md_white_1000));
                allinOne.closeButton.setBackground(allinOne.getResources().getDrawable(R.drawable.button_gray_round));
                // When the open session is not available, the entered bets are discarded by
                // clearing the three parallel lists and binding a fresh adapter over them. The
                // adapter is rebuilt rather than only notified, so the list view shows the
                // now-empty lists.
                if (!allinOne.openAvailable.equals("1")) {
                    ArrayList<String> allinNumbers = allinOne.numbers;
                    allinNumbers.clear();
                    ArrayList<String> allinAmounts = allinOne.amounts;
                    allinAmounts.clear();
                    ArrayList<String> allinTypes = allinOne.types;
                    allinTypes.clear();
                    BetListAdapter allinAdapter = new BetListAdapter(allinNumbers, allinAmounts, allinTypes, allinOne);
                    ViewHelpers.setGridLayout(1, allinOne.betList);
                    allinOne.betList.setAdapter(allinAdapter);
                    allinAdapter.notifyDataSetChanged();
                }
                return;
            case 4:
                FamilySangam familySangam = (FamilySangam) target;
                // Input that contains "Line" is rejected before any other check. The amount is
                // checked next and the numbers after it, so only the first failing check's message
                // appears.
                if (familySangam.firstInput.getText().toString().contains("Line") || familySangam.secondInput.getText().toString().contains("Line")) {
                    Toast.makeText(familySangam, "Please enter A valid number", 0).show();
                    return;
                }
                if (ActivityHelpers.isEmpty(familySangam.amountInput)) {
                    familySangam.amountInput.setError("Enter valid amount");
                    return;
                }
                if (familySangam.firstInput.getText().toString().isEmpty() || familySangam.secondInput.getText().toString().isEmpty()) {
                    Toast.makeText(familySangam, message, 0).show();
                    return;
                }
                // The three bet lists are cleared before they are refilled, so each click replaces
                // the previous set of family-sangam bets instead of adding to it.
                String sangamFirst = familySangam.firstInput.getText().toString();
                String sangamSecond = familySangam.secondInput.getText().toString();
                ArrayList<String> sangamNumbers = familySangam.betNumbers;
                sangamNumbers.clear();
                ArrayList<String> sangamAmounts = familySangam.betAmounts;
                sangamAmounts.clear();
                ArrayList<String> sangamTypes = familySangam.betTypes;
                sangamTypes.clear();
                String[] firstParts = FamilySangam.splitNumbers(sangamFirst);
                if (firstParts.length <= 0) {
                    familySangam.firstInput.setError("Enter Valid Number");
                    return;
                }
                // Only the first group from each split input is split again and used. Any later
                // groups in the same input are ignored.
                String[] firstDigits = FamilySangam.splitNumbers(firstParts[0]);
                String[] secondParts = FamilySangam.splitNumbers(sangamSecond);
                if (secondParts.length <= 0) {
                    familySangam.secondInput.setError("Enter Valid Number");
                    return;
                }
                String[] secondDigits = FamilySangam.splitNumbers(secondParts[0]);
                int length = firstDigits.length;
                // every pairing of the two inputs becomes one bet with the same amount
                for (int index = 0; index < length; index++) {
                    String first = firstDigits[index];
                    for (String second : secondDigits) {
                        sangamNumbers.add(first + " - " + second);
                        sangamAmounts.add(familySangam.amountInput.getText().toString());
                        sangamTypes.add("");
                    }
                }
                BetListAdapter sangamAdapter = new BetListAdapter(sangamNumbers, sangamAmounts, sangamTypes, familySangam);
                ViewHelpers.setGridLayout(1, familySangam.betList);
                familySangam.betList.setAdapter(sangamAdapter);
                TextView sangamCountView = familySangam.countView;
                StringBuilder sangamBuilder = new StringBuilder();
                ViewHelpers.showCount(sangamNumbers, sangamBuilder, "", sangamCountView);
                // Recomputes the total from zero by summing every stored amount. With six bets of
                // 10 the total becomes 60. Integer.parseInt throws NumberFormatException if an
                // amount is not numeric.
                familySangam.totalAmount = 0;
                for (int index = 0; index < sangamAmounts.size(); index++) {
                    int previous = familySangam.totalAmount;
                    familySangam.totalAmount = Integer.parseInt(sangamAmounts.get(index)) + previous;
                }
                TextView sangamTotalView = familySangam.totalView;
                ActivityHelpers.appendAndSetText(new StringBuilder(), familySangam.totalAmount, "", sangamTotalView);
                // Clears all three inputs and moves focus back to the first number so the next
                // entry can be typed at once.
                familySangam.amountInput.setText("");
                familySangam.firstInput.setText("");
                familySangam.secondInput.setText("");
                familySangam.amountInput.clearFocus();
                familySangam.firstInput.requestFocus();
                return;
            case 5:
                // Closes the market-closed view and does nothing else.
                MarketCloseView marketCloseView = (MarketCloseView) target;
                marketCloseView.dismiss();
                return;
            case 6:
                // Only restyles the tabs, marking open as active and close as inactive. Unlike
                // cases 3 and 17, it does not change any session field or bet list.
                OddEven oddEven = (OddEven) target;
                oddEven.closeTab.setTextColor(oddEven.getResources().getColor(R.color.md_white_1000));
                oddEven.closeTab.setBackground(oddEven.getResources().getDrawable(R.drawable.button_gray_round));
                oddEven.openTab.setTextColor(oddEven.getResources().getColor(R.color.accent));
                oddEven.openTab.setBackground(oddEven.getResources().getDrawable(R.drawable.login_button_round));
                return;
            case 7:
                // Requests the notification permission only on API level 33 and above (SDK_INT >
                // 32), where POST_NOTIFICATIONS is a runtime permission. On older versions nothing
                // happens. Any exception is printed and swallowed, so the click never crashes the
                // screen.
                PermissionScreen permissionScreen = (PermissionScreen) target;
                try {
                    if (Build.VERSION.SDK_INT > 32) {
                        ActivityCompat.requestPermissions(permissionScreen, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                // Styling only: open is shown active and close inactive. No session field or bet
                // list is changed.
                RedBracket redBracket = (RedBracket) target;
                redBracket.openTab.setTextColor(redBracket.getResources().getColor(R.color.accent));
                redBracket.openTab.setBackground(redBracket.getResources().getDrawable(R.drawable.login_button_round));
                redBracket.closeTab.setTextColor(redBracket.getResources().getColor(R.color.md_white_1000));
                redBracket.closeTab.setBackground(redBracket.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 9:
                ReoverAccount reoverAccount = (ReoverAccount) target;
                // A resend is sent only when the view's text exactly matches the resend_otp string
                // resource. Any other text shows the wait toast instead.
                if (reoverAccount.resendView.getText().toString().equals(reoverAccount.getString(R.string.resend_otp))) {
                    reoverAccount.resendOtp();
                    return;
                } else {
                    Toast.makeText(reoverAccount, "Wait before resend", 0).show();
                    return;
                }
            case 10:
                SetMPin setMPin = (SetMPin) target;
                // Only a PIN of exactly four characters is accepted. Any other length returns
                // silently, with no error shown on the field.
                String pin = setMPin.pinInput.getText().toString();
                if (pin.length() == 4) {
                    // Clears the app lock and saves the PIN before the main screen opens.
                    // is_pin_asked is stored as the string "true", not as a boolean.
                    AppLock.setLocked(Boolean.FALSE);
                    ActivityHelpers.putString(setMPin.preferences, "mpin", pin);
                    setMPin.preferences.edit().putString("is_pin_asked", "true").apply();
                    Intent intent = new Intent(setMPin, MainActivity.class);
                    // Passes the new_account marker on to the main screen only when this screen
                    // was itself started with that extra.
                    if (setMPin.getIntent().hasExtra("new_account")) {
                        intent.putExtra("new_account", "new_account");
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    setMPin.startActivity(intent);
                    setMPin.finish();
                    return;
                }
                return;
            case 11:
                Settings settings = (Settings) target;
                // Opens the bids screen and finishes Settings, so pressing back does not return to
                // Settings.
                settings.startActivity(new Intent(settings.getApplicationContext(), my_bids.class));
                settings.finish();
                return;
            case 12:
                SubmitIdea submitIdea = (SubmitIdea) target;
                // Reuses the activity's back handling instead of finishing it directly.
                submitIdea.onBackPressed();
                return;
            case 13:
                Wallet wallet = (Wallet) target;
                // Opens the transactions screen in a new task. The wallet screen stays open.
                wallet.startActivity(new Intent(wallet, transactions.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 14:
                betting bettingScreen = (betting) target;
                int betIndex = 0;
                // collect non-zero bets; stop at the first amount outside the allowed range
                while (true) {
                    // Reaching the end of the list means every non-zero amount was within range,
                    // so the collected bets are handed to betSubmitter with the market, title and
                    // session.
                    if (betIndex >= bettingScreen.amounts.size()) {
                        Log.e("click", "submit");
                        bettingScreen.betSubmitter.submit(bettingScreen.market, bettingScreen.gameTitle, bettingScreen.selectedNumbers, bettingScreen.selectedAmounts, bettingScreen.selectedTypes, bettingScreen.session);
                        return;
                    }
                    // The minimum and maximum come from ViewHelpers.readIntPref over the "cuevasoft" preferences,
                    // with the AppConstants fields passed alongside. parseInt throws on any
                    // non-numeric amount.
                    if (!bettingScreen.amounts.get(betIndex).equals("0") && Integer.parseInt(bettingScreen.amounts.get(betIndex)) < ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", bettingScreen.getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
                        break;
                    }
                    if (Integer.parseInt(bettingScreen.amounts.get(betIndex)) > ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMaxBet, "", bettingScreen.getSharedPreferences("cuevasoft", 0), "max_single_bet_amount")) {
                        break;
                    }
                    if (!bettingScreen.amounts.get(betIndex).equals("0")) {
                        bettingScreen.selectedNumbers.add("" + bettingScreen.numbers.get(betIndex));
                        bettingScreen.selectedAmounts.add(bettingScreen.amounts.get(betIndex));
                        // Jodi bets carry an empty type. Every other game uses the item currently
                        // selected in typeSpinner, read at submit time for all rows.
                        if (bettingScreen.game.equals("jodi")) {
                            bettingScreen.selectedTypes.add("");
                        } else {
                            bettingScreen.selectedTypes.add(bettingScreen.typeSpinner.getSelectedItem().toString());
                        }
                    }
                    betIndex++;
                }
                // When an amount is out of range, the partly collected bets are discarded so none
                // are submitted, and the amount dialog is shown instead.
                bettingScreen.selectedAmounts.clear();
                bettingScreen.selectedNumbers.clear();
                bettingScreen.selectedTypes.clear();
                BetConfirmHelper.showBetAmountDialog(bettingScreen);
                return;
            case 15:
                ChatActivityChat chatActivityChat = (ChatActivityChat) target;
                // Trimmed before the check, so a message made only of spaces is treated as empty
                // and nothing is sent.
                String chatMessage = chatActivityChat.messageInput.getText().toString().trim();
                if (!chatMessage.isEmpty()) {
                    try {
                        // Builds the request body with the action, chat id, user id and message
                        // text. ChatSendCallback receives the response for this screen.
                        JSONObject payload = new JSONObject();
                        payload.put("action", "send");
                        payload.put("chat_id", chatActivityChat.chatId);
                        payload.put("user_id", chatActivityChat.userId);
                        payload.put("message", chatMessage);
                        ChatApi.sendRequest("chat.php", payload, new ChatSendCallback(chatActivityChat));
                        return;
                    } catch (Exception e) {
                        // Exceptions thrown while building or sending the payload are caught here
                        // and shown as a toast with the exception message.
                        Toast.makeText(chatActivityChat, "Error: " + e.getMessage(), 0).show();
                        return;
                    }
                }
                return;
            case 16:
                fullsangam fullSangam = (fullsangam) target;
                // Both numbers must be present in validNumbers and must not contain "Line". The
                // amount and empty-input checks come after this one.
                if (fullSangam.firstInput.getText().toString().contains("Line") || fullSangam.secondInput.getText().toString().contains("Line")
                        || !fullSangam.validNumbers.contains(fullSangam.secondInput.getText().toString())
                        || !fullSangam.validNumbers.contains(fullSangam.firstInput.getText().toString())) {
                    Toast.makeText(fullSangam, "Please select A valid number", 0).show();
                    return;
                }
                if (ActivityHelpers.isEmpty(fullSangam.amountInput)) {
                    fullSangam.amountInput.setError("Enter valid amount");
                    return;
                }
                if (!fullSangam.firstInput.getText().toString().isEmpty() && !fullSangam.secondInput.getText().toString().isEmpty()) {
                    if (fullSangam.validNumbers.contains(fullSangam.firstInput.getText().toString()) && fullSangam.validNumbers.contains(fullSangam.secondInput.getText().toString())) {
                        // Unlike the family-sangam branch, the lists are not cleared here. Each
                        // click adds one "first - second" bet to those already listed. The amount
                        // comes from the amount field through addText, and the type is empty.
                        ArrayList<String> fullNumbers = fullSangam.betNumbers;
                        fullNumbers.add(fullSangam.firstInput.getText().toString() + " - " + fullSangam.secondInput.getText().toString());
                        ArrayList<String> fullAmounts = fullSangam.betAmounts;
                        ViewHelpers.addText(fullSangam.amountInput, fullAmounts);
                        ArrayList<String> fullTypes = fullSangam.betTypes;
                        fullTypes.add("");
                        BetListAdapter fullAdapter = new BetListAdapter(fullNumbers, fullAmounts, fullTypes, fullSangam);
                        ViewHelpers.setGridLayout(1, fullSangam.betList);
                        fullSangam.betList.setAdapter(fullAdapter);
                        TextView fullCountView = fullSangam.countView;
                        StringBuilder fullBuilder = new StringBuilder();
                        ViewHelpers.showCount(fullNumbers, fullBuilder, "", fullCountView);
                        // Re-sums every stored amount, not just the new one. Entries of 20 and 30
                        // give a total of 50. A non-numeric amount makes parseInt throw.
                        fullSangam.totalAmount = 0;
                        while (i < fullAmounts.size()) {
                            int previous = fullSangam.totalAmount;
                            fullSangam.totalAmount = Integer.parseInt(fullAmounts.get(i)) + previous;
                            i++;
                        }
                        TextView fullTotalView = fullSangam.totalView;
                        ActivityHelpers.appendAndSetText(new StringBuilder(), fullSangam.totalAmount, "", fullTotalView);
                        fullSangam.amountInput.setText("");
                        fullSangam.firstInput.setText("");
                        fullSangam.secondInput.setText("");
                        fullSangam.amountInput.clearFocus();
                        fullSangam.firstInput.requestFocus();
                        return;
                    }
                    // Reached when a number is missing from validNumbers here. This returns
                    // silently, with no toast.
                    return;
                }
                Toast.makeText(fullSangam, message, 0).show();
                return;
            case 17:
                jodi_bulk jodiBulk = (jodi_bulk) target;
                // Same as case 3 for the bulk jodi screen: session 0 (open) is selected, the
                // buttons are restyled, and the bets are cleared only when openAvailable is not
                // "1".
                jodiBulk.session = 0;
                jodiBulk.openButton.setTextColor(jodiBulk.getResources().getColor(R.color.accent));
                jodiBulk.openButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.login_button_round));
                jodiBulk.closeButton.setTextColor(jodiBulk.getResources().getColor(R.color.md_white_1000));
                jodiBulk.closeButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.button_gray_round));
                if (!jodiBulk.openAvailable.equals("1")) {
                    ArrayList<String> jodiNumbers = jodiBulk.numbers;
                    jodiNumbers.clear();
                    ArrayList<String> jodiAmounts = jodiBulk.amounts;
                    jodiAmounts.clear();
                    ArrayList<String> jodiTypes = jodiBulk.types;
                    jodiTypes.clear();
                    BetListAdapter jodiAdapter = new BetListAdapter(jodiNumbers, jodiAmounts, jodiTypes, jodiBulk);
                    ViewHelpers.setGridLayout(1, jodiBulk.betList);
                    jodiBulk.betList.setAdapter(jodiAdapter);
                    jodiAdapter.notifyDataSetChanged();
                }
                return;
            case 18:
                login2 loginScreen = (login2) target;
                // Checks the mobile number and then the password, showing an error only on the
                // first empty field.
                if (ActivityHelpers.isEmpty(loginScreen.mobileInput)) {
                    loginScreen.mobileInput.setError("Enter mobile number");
                    return;
                }
                if (ActivityHelpers.isEmpty(loginScreen.passwordInput)) {
                    loginScreen.passwordInput.setError("Enter password");
                    return;
                }
                // The progress dialog is stored on the screen and shown before the request is
                // queued.
                loginScreen.progressDialog = new ProgressDialogHelper(loginScreen);
                loginScreen.progressDialog.show();
                // Creates a new Volley queue on each click and posts to the API base URL with the
                // "login" path. LoginResponseListener handles the response, and CallbackDispatcher
                // with kind 13 handles errors.
                RequestQueue loginQueue = Volley.newRequestQueue(loginScreen.getApplicationContext());
                LoginRequest loginRequest = new LoginRequest(loginScreen, s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "login"), new LoginResponseListener(loginScreen), new CallbackDispatcher(13, loginScreen));
                // Initial timeout argument of 0, with Volley's default retry count and backoff
                // multiplier.
                loginRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                loginQueue.add(loginRequest);
                return;
            case 19:
                signup signupScreen = (signup) target;
                // Signup has two stages. While detailsLayout is GONE (visibility value 8), only
                // the mobile number is checked, against the "checkMobile" endpoint. Once the
                // details are visible, the full form is checked.
                if (signupScreen.detailsLayout.getVisibility() == 8) {
                    // A mobile number must be exactly 10 characters. The length is checked but the
                    // characters themselves are not.
                    if (ActivityHelpers.isEmpty(signupScreen.mobileInput) || signupScreen.mobileInput.getText().toString().length() != 10) {
                        signupScreen.mobileInput.setError("Enter valid mobile number");
                        return;
                    }
                    signupScreen.progressDialog = new ProgressDialogHelper(signupScreen);
                    signupScreen.progressDialog.show();
                    RequestQueue signupQueue = Volley.newRequestQueue(signupScreen.getApplicationContext());
                    // ResponseHandler with kind 28 receives the checkMobile response, and
                    // ResultCallbackHub with code 1 is passed as the other listener.
                    SignupRequest signupRequest = new SignupRequest(signupScreen, s.StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "checkMobile"), new ResponseHandler(28, signupScreen), new ResultCallbackHub(signupScreen, 1));
                    signupRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    signupQueue.add(signupRequest);
                    return;
                }
                if (ActivityHelpers.isEmpty(signupScreen.mobileInput) || signupScreen.mobileInput.getText().toString().length() != 10) {
                    signupScreen.mobileInput.setError("Enter valid mobile number");
                    return;
                }
                if (ActivityHelpers.isEmpty(signupScreen.nameInput)) {
                    signupScreen.nameInput.setError("Enter name");
                    return;
                }
                if (ActivityHelpers.isEmpty(signupScreen.passwordInput)) {
                    signupScreen.passwordInput.setError("Enter valid password");
                    return;
                }
                // OTP verification is used only when the stored signup_otp value is "1". A missing
                // value defaults to "0", which registers the user directly.
                if (!signupScreen.getSharedPreferences("cuevasoft", 0).getString("signup_otp", "0").equals("1")) {
                    signupScreen.registerUser();
                    return;
                } else {
                    // Starts OTP verification through the screen's result launcher, passing the
                    // entered mobile number.
                    signupScreen.otpLauncher.launch(new Intent(signupScreen, OTPVerification.class).putExtra("mobile", signupScreen.mobileInput.getText().toString()));
                    return;
                }
            case 20:
                single_bet singleBet = (single_bet) target;
                // Submits the screen's bet lists as they are. This branch itself checks neither
                // their contents nor the amounts.
                singleBet.betSubmitter.submit(singleBet.market, singleBet.gameTitle, singleBet.betNumbers, singleBet.betAmounts, singleBet.betTypes, singleBet.session);
                return;
            case 21:
                starline_games starlineGames = (starline_games) target;
                // Must run before the intent is built, because the "list" extra reads
                // doublePattis, which this call fills.
                starlineGames.fillDoublePattis();
                starlineGames.startActivity(new Intent(starlineGames, SpMotor.class).putExtra("market", starlineGames.market).putExtra("list", starlineGames.doublePattis).putExtra("game", "doublepatti").putExtra("timing", starlineGames.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 22:
                starline_timings starlineTimings = (starline_timings) target;
                // Opens game history with type "starline" in a new task.
                starlineTimings.startActivity(new Intent(starlineTimings, GameHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                thankyou thankYou = (thankyou) target;
                Intent intent;
                // An empty market string sends the user to the main screen. Any other market
                // reopens the games screen for it, with the open and close flags passed along.
                if (thankYou.market.equals("")) {
                    intent = new Intent(thankYou, MainActivity.class);
                } else {
                    Intent gamesIntent = new Intent(thankYou, games.class);
                    gamesIntent.putExtra("is_open", thankYou.isOpen);
                    gamesIntent.putExtra("is_close", thankYou.isClose);
                    gamesIntent.putExtra("market", thankYou.market);
                    intent = gamesIntent;
                }
                // Both paths start the chosen screen in a new task and then finish this one, so
                // back does not return to the thank-you screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                thankYou.startActivity(intent);
                thankYou.finish();
                return;
        }
    }
}
