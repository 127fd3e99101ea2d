/*
 * Handles clicks for many screens through one listener: the int kind, fixed at construction, picks
 * a case in onClick, which casts the stored target to that screen's type and runs its action. The
 * actions include validating and adding a single bet, checking a login mobile number and sending a
 * Volley request, verifying a recovery OTP with an MPIN, changing the stored MPIN, toggling a chat
 * menu, handing collected bets to a confirmation view, and opening or finishing activities. Kinds
 * 2 to 23 each have their own case, and every other value falls to the default, which treats the
 * target as starline_timings.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ActivityHelpers;
import androidx.fragment.app.ViewHelpers;

import app.ui.AccountOtpRequest;
import app.ui.AppConstants;
import app.ui.AppLock;
import app.ui.BetConfirmHelper;
import app.ui.BetListAdapter;
import app.ui.DialogDismissListener;
import app.ui.LoginMobileRequest;
import app.ui.LoginResponseHandler;
import app.ui.ProgressDialogHelper;
import app.ui.ReturnToMainClickListener;

import app.callbacks.CallbackDispatcher;
import app.callbacks.CallbackDispatcher2;

import handlers.ResponseHandler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import s.StringConcat;

import com.janta555.R;
import com.evveza.androidmatkaa.BetConfirmView;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.GameSelection;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.chatSystem.CategoryActivity;
import com.evveza.androidmatkaa.chatSystem.ImageViewerActivity;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.starline_timings;

import java.util.ArrayList;

/**
 * Shared click listener; {@code kind} selects which screen's click handling runs on {@code target}.
 */
public final class ClickDispatcher
implements android.view.View.OnClickListener {
  /**
   * Nothing checks that target has the type the kind expects. A mismatched pair is accepted here
   * and only fails with a ClassCastException on the first click.
   */
  public ClickDispatcher(
      int kind, 
      Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Every case ends in return. The local i is reused: case 23 uses it as a loop index, and case 4
   * uses it as a visibility value, where 0 is VISIBLE and 8 is GONE.
   */
  @Override
  public final void onClick(
      View view) {
    Object target = this.target;
    int i = 0;
    switch (this.kind) {
        case 23:
          {
            final single_bet bet = (single_bet)target;
            // The number must be non-empty and match an entry in validNumbers exactly as typed.
            // Otherwise only the error is set and no bet is added.
            if (bet.numberInput.getText().toString().isEmpty() || !bet.validNumbers.contains(bet.numberInput.getText().toString())) {
              bet.numberInput.setError("Enter valid number");
            }
            else {
              boolean isTextEmpty = ActivityHelpers.isEmpty(bet.amountInput);
              // amountOk stays false when the amount is empty. In that case the flow reaches
              // showBetAmountDialog rather than putting an error on the amount field.
              boolean amountOk = false;
              // the entered amount must reach the stored minimum single bet amount
              if (!isTextEmpty && ActivityHelpers.parseInt(bet.amountInput) >= ViewHelpers.readIntPref(new StringBuilder(), AppConstants.defaultMinBet, "", bet.getSharedPreferences("cuevasoft", 0), "min_single_bet_amount")) {
                amountOk = true;
              }
              if (amountOk) {
                // numbers, amounts and sessions are parallel lists. Each accepted bet appends
                // exactly one entry to each list, so index n describes the same bet in all three,
                // and the adapter reads them together.
                final ArrayList<String> numbers = bet.betNumbers;
                numbers.add(bet.numberInput.getText().toString());
                final ArrayList<String> amounts = bet.betAmounts;
                ViewHelpers.addText(bet.amountInput, amounts);
                final boolean isJodi = bet.game.equals("jodi");
                final ArrayList<String> sessions = bet.betTypes;
                // Jodi bets carry no session, so an empty string keeps the three lists the same
                // length. Other games store OPEN when session is 0 and CLOSE for any other value.
                if (isJodi) {
                  sessions.add("");
                }
                else {
                  sessions.add(bet.session == 0 ? "OPEN" : "CLOSE");
                }
                // The adapter is rebuilt on every add from the full lists, so the visible list
                // always shows every bet entered so far.
                final BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, bet);
                ViewHelpers.setGridLayout(1, bet.recyclerView);
                bet.recyclerView.setAdapter(adapter);
                final TextView betCount = bet.betCount;
                final StringBuilder sb = new StringBuilder();
                ViewHelpers.showCount(numbers, sb, "", betCount);
                // The total is reset and recomputed over all amounts rather than increased by the
                // new one. For example, amounts "10" and "25" give 35.
                bet.totalAmount = 0;
                while (i < amounts.size()) {
                  bet.totalAmount += Integer.parseInt(amounts.get(i));
                  ++i;
                }
                ActivityHelpers.appendAndSetText(new StringBuilder(), bet.totalAmount, "", bet.totalView);
                // Both inputs are cleared and focus returns to the number field, ready for the
                // next bet.
                bet.numberInput.setText("");
                bet.amountInput.setText("");
                bet.amountInput.clearFocus();
                bet.numberInput.requestFocus();
              }
              else {
                BetConfirmHelper.showBetAmountDialog(bet);
              }
            }
            return;
          }
        case 22:
          {
            final login2 loginScreen = (login2)target;
            loginScreen.startActivity(new Intent(loginScreen, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
          }
        case 21:
          {
            final login login = (login)target;
            // The mobile number must be non-empty and exactly 10 characters long. The length check
            // counts characters, so it does not confirm they are digits.
            if (ActivityHelpers.isEmpty(login.mobileInput)) {
              login.mobileInput.setError("Enter mobile number");
              return;
            }
            int length = login.mobileInput.getText().toString().length();
            if (length != 10) {
              login.mobileInput.setError("Enter valid mobile number");
              return;
            }
            // The progress dialog is stored in a field on the login screen, so it stays reachable
            // after this method returns.
            login.progressDialog = new ProgressDialogHelper(login);
            login.progressDialog.show();
            // A new Volley request queue is created on every click.
            final RequestQueue queue = Volley.newRequestQueue(login.getApplicationContext());
            // The URL is the API base with "checkMobile" appended. The two listeners receive the
            // login screen, so they can act on it when the request completes.
            final Request<String> request = new LoginMobileRequest(login, StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "checkMobile"), new ResponseHandler(27, login), new LoginResponseHandler(login));
            // The retry policy uses an initial timeout of 0 ms with Volley's default retry count
            // and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
            return;
          }
        case 20:
          {
            ((jodi_bulk)target).finish();
            return;
          }
        case 19:
          {
            final halfsangam halfsangam = (halfsangam)target;
            // Cases 19, 18, 17, 16 and 12 pass the screen's market, its parallel bet lists and its
            // total to betConfirm.show. Half sangam passes an empty game string where the others
            // pass their game field.
            halfsangam.betConfirm.show(halfsangam.market, halfsangam.numbers, halfsangam.amounts, halfsangam.types, halfsangam.totalAmount, "");
            return;
          }
        case 18:
          {
            final group_jodi groupJodi = (group_jodi)target;
            groupJodi.betConfirm.show(groupJodi.market, groupJodi.numbers, groupJodi.amounts, groupJodi.types, groupJodi.totalAmount, groupJodi.game);
            return;
          }
        case 17:
          {
            final digit_based_jodi digitBasedJodi = (digit_based_jodi)target;
            digitBasedJodi.betConfirm.show(digitBasedJodi.market, digitBasedJodi.numbers, digitBasedJodi.amounts, digitBasedJodi.types, digitBasedJodi.totalAmount, digitBasedJodi.game);
            return;
          }
        case 16:
          {
            final choice_pana_spdp choicePana = (choice_pana_spdp)target;
            choicePana.betConfirm.show(choicePana.market, choicePana.numbers, choicePana.amounts, choicePana.types, choicePana.totalAmount, choicePana.game);
            return;
          }
        case 15:
          {
            ((ImageViewerActivity)target).finish();
            return;
          }
        case 14:
          {
            ((CategoryActivity)target).onBackPressed();
            return;
          }
        case 13:
          {
            final WithdrawDetails withdrawDetails = (WithdrawDetails)target;
            // Passbook is started before this screen finishes, so the withdraw screen does not
            // stay in the back stack.
            withdrawDetails.startActivity(new Intent(withdrawDetails.getApplicationContext(), passbook.class));
            withdrawDetails.finish();
            return;
          }
        case 12:
          {
            final SpMotor motor = (SpMotor)target;
            motor.betConfirm.show(motor.market, motor.numbers, motor.amounts, motor.types, motor.totalAmount, motor.game);
            return;
          }
        case 11:
          {
            final Settings settings = (Settings)target;
            // This follows the same pattern as the withdraw case: open passbook, then finish
            // settings.
            settings.startActivity(new Intent(settings.getApplicationContext(), passbook.class));
            settings.finish();
            return;
          }
        case 10:
          {
            final ReoverAccount reoverAccount = (ReoverAccount)target;
            // The OTP must be non-empty and exactly 4 characters; otherwise only a short toast is
            // shown (duration 0 is LENGTH_SHORT). The MPIN must also be exactly 4 characters, and
            // a failure there sets an error on its field instead.
            if (!ActivityHelpers.isEmpty(reoverAccount.otpInput) && reoverAccount.otpInput.getText().toString().length() == 4) {
              if (reoverAccount.mpinInput.getText().length() == 4) {
                reoverAccount.progressDialog = new ProgressDialogHelper(reoverAccount);
                reoverAccount.progressDialog.show();
                final RequestQueue queue = Volley.newRequestQueue(reoverAccount.getApplicationContext());
                // Sends the OTP check to the "verifyForgotOTP" endpoint, with two
                // CallbackDispatcher listeners bound to the recovery screen.
                final Request<String> request = new AccountOtpRequest(reoverAccount, StringConcat.concat(new StringBuilder(), AppConstants.apiUrl, "verifyForgotOTP"), new CallbackDispatcher(6, reoverAccount), new CallbackDispatcher2(16, reoverAccount));
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
              }
              else {
                reoverAccount.mpinInput.setError("Enter 4 digit MPIN");
              }
            }
            else {
              Toast.makeText(reoverAccount, "Enter OTP", 0).show();
            }
            return;
          }
        case 9:
          {
            final RedBracket redBracket = (RedBracket)target;
            // Changes appearance only: the open tab gets white text on a gray background, and the
            // close tab gets accent text on the login button shape. No selection state is stored
            // here.
            redBracket.openTab.setTextColor(redBracket.getResources().getColor(R.color.md_white_1000));
            redBracket.openTab.setBackground(redBracket.getResources().getDrawable(R.drawable.button_gray_round));
            redBracket.closeTab.setTextColor(redBracket.getResources().getColor(R.color.accent));
            redBracket.closeTab.setBackground(redBracket.getResources().getDrawable(R.drawable.login_button_round));
            return;
          }
        case 8:
          {
            final LockScreenReset lockScreenReset = (LockScreenReset)target;
            final String currentPin = lockScreenReset.currentPin.getText().toString();
            // Three format checks must pass: the current PIN is 4 characters, the new PIN is 4
            // characters, and the new PIN equals the confirmation. If any fails, a toast appears
            // and no stored value is compared.
            if (currentPin.length() == 4 && lockScreenReset.newPin.getText().toString().length() == 4 && lockScreenReset.newPin.getText().toString().equals(lockScreenReset.confirmPin.getText().toString())) {
              // The stored "mpin" defaults to an empty string. That can never equal a 4-character
              // entry, so with no stored PIN this always takes the wrong-PIN branch.
              if (lockScreenReset.prefs.getString("mpin", "").equals(currentPin)) {
                AppLock.setLocked(Boolean.FALSE);
                // The new PIN replaces "mpin", and "is_pin_asked" is set to "true". apply() writes
                // in the background without blocking the click.
                lockScreenReset.prefs.edit().putString("mpin", lockScreenReset.newPin.getText().toString()).apply();
                ActivityHelpers.putString(lockScreenReset.prefs, "is_pin_asked", "true");
                lockScreenReset.newPin.setText("");
                lockScreenReset.currentPin.setText("");
                final AlertDialog.Builder builder = new AlertDialog.Builder(lockScreenReset);
                final View dialogView = LayoutInflater.from(lockScreenReset).inflate(R.layout.msg_dialog_success, null);
                final View close = (TextView)dialogView.findViewById(R.id.close);
                final AlertDialog dialog = ActivityHelpers.setTextAndCreateDialog((TextView)dialogView.findViewById(R.id.msg), "MPIN Updated successfully", builder, dialogView, false);
                // This listener is replaced right after show(), so the close button returns
                // to the main screen rather than just dismissing the dialog.
                close.setOnClickListener(new DialogDismissListener(dialog, 2));
                // A transparent window background lets the inflated layout's own shape show
                // without a default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                close.setOnClickListener(new ReturnToMainClickListener(lockScreenReset));
              }
              else {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(lockScreenReset);
                final View dialogView2 = LayoutInflater.from(lockScreenReset).inflate(R.layout.msg_dialog_error, null);
                final View close2 = (TextView)dialogView2.findViewById(R.id.close);
                final AlertDialog dialog2 = ActivityHelpers.setTextAndCreateDialog((TextView)dialogView2.findViewById(R.id.msg), "Wrong pin entered", builder2, dialogView2, false);
                close2.setOnClickListener(new DialogDismissListener(dialog2, 4));
                dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog2.show();
                // On a wrong PIN only the current-PIN field is cleared. The new and confirmation
                // entries are kept for the next try.
                lockScreenReset.currentPin.setText("");
              }
            }
            else {
              Toast.makeText(lockScreenReset, "Please Enter The Currect Value", 0).show();
            }
            return;
          }
        case 7:
          {
            final LockScreen lockScreen = (LockScreen)target;
            // The PIN check itself is delegated to the lock screen, passing the raw text.
            lockScreen.verifyPin(lockScreen.pinInput.getText().toString());
            return;
          }
        case 6:
          {
            ((GameSelection)target).finish();
            return;
          }
        case 5:
          {
            final DelhiGames delhiGames = (DelhiGames)target;
            final ArrayList<String> jodiList = delhiGames.jodiList;
            // The list is cleared first, so it holds only what fillJodiList puts in and repeated
            // clicks do not pile up entries. It is then sent to group_jodi as the "jodi" game,
            // with the delhi and open flags set to "1".
            jodiList.clear();
            delhiGames.fillJodiList();
            delhiGames.startActivity(new Intent(delhiGames, group_jodi.class).putExtra("market", delhiGames.market).putExtra("game", "jodi").putExtra("list", jodiList).putExtra("is_delhi", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
            return;
          }
        case 4:
          {
            final ChatList chatList = (ChatList)target;
            View menu;
            // toggle the menu: fade it out and hide it, or fade it in and show it
            if (chatList.menuShown) {
              chatList.menuView.startAnimation(AnimationUtils.loadAnimation(chatList, R.anim.fade_out));
              chatList.menuOverlay.startAnimation(AnimationUtils.loadAnimation(chatList, R.anim.fade_out));
              menu = chatList.menuView;
              // In the hide branch i becomes 8 (GONE). In the show branch it stays 0 (VISIBLE), so
              // one pair of setVisibility calls serves both paths.
              i = 8;
            }
            else {
              chatList.menuView.startAnimation(AnimationUtils.loadAnimation(chatList, R.anim.fade_in));
              chatList.menuOverlay.startAnimation(AnimationUtils.loadAnimation(chatList, R.anim.fade_in));
              menu = chatList.menuView;
            }
            menu.setVisibility(i);
            chatList.menuOverlay.setVisibility(i);
            // XOR with true flips the flag, so the next click takes the opposite branch.
            chatList.menuShown ^= true;
            return;
          }
        case 3:
          {
            // Any Context works as the target here, since the case only needs one to start
            // MainActivity.
            final Context context = (Context)target;
            context.startActivity(new Intent(context, MainActivity.class));
            return;
          }
        case 2:
          {
            final BetConfirmView betConfirmView = (BetConfirmView)target;
            betConfirmView.submit();
            return;
          }
        default:
          // Any kind outside 2 to 23 reaches this branch, which opens ResultHistory with type
          // "starline".
          final starline_timings starlineTimings = (starline_timings)target;
          starlineTimings.startActivity(new Intent(starlineTimings, ResultHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          return;
      }
  }

  /**
   * Set once in the constructor and never changed, so each listener instance always runs the same
   * case on the same target.
   */
  private final int kind;
  private final Object target;
}
