/*
 * Click handler for the games screen whose action number picks a bet type: 0 is single patti to
 * single_bet, 1 is single patti to SpDpTp, 2 is half sangam, 3 is single, and any other value is
 * jodi. Each branch checks a gate string on the activity. When it equals "1", the shared numbers
 * list is cleared, the activity's add or fill methods are called, and the list goes to the next
 * screen with market and game extras. Otherwise the same market_close dialog is built, showing the
 * market name with open and close times, and its submit button gets a listener bound to that
 * dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.SpDpTp;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.single_bet;

import java.util.ArrayList;

public final class GameMenuClickListener2 implements View.OnClickListener {
    public final int action;
    public final games activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is fixed at construction, so one listener object always runs the same branch;
        // only the gate value decides between opening the screen and showing the dialog.
        switch (this.action) {
            case 0:
                final games activity = this.activity;
                // Gated on bettingOpen being "1"; anything else, including a different casing,
                // shows the closed dialog.
                if (activity.bettingOpen.equals("1")) {
                    // The same list object is cleared and then put into the intent, so it holds
                    // whatever addSinglePattiNumbers left in it when startActivity runs.
                    ArrayList<String> numbers = activity.numbers;
                    numbers.clear();
                    activity.addSinglePattiNumbers();
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). setFlags replaces
                    // any earlier flags, and open_av forwards openAvailable so the bet screen also
                    // knows whether the open session is available.
                    activity.startActivity(new Intent(activity, (Class<?>) single_bet.class).putExtra("market", activity.market).putExtra("game", "singlepatti").putExtra("list", numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                } else {
                    // In the closed-market dialog, both open fields show openTime and both close
                    // fields show closeTime. The close_bid view and closeTime are passed to
                    // setTextAndCreateDialog together with the builder and the inflated view.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                    View inflate = LayoutInflater.from(activity.context).inflate(R.layout.market_close, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.open_result);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.open_bid);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.close_result);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.close_bid);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.market_name);
                    TextView textView6 = (TextView) inflate.findViewById(R.id.submit);
                    textView5.setText(activity.market);
                    textView.setText(activity.openTime);
                    textView2.setText(activity.openTime);
                    textView3.setText(activity.closeTime);
                    AlertDialog buildDialogWithMessage = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView4, activity.closeTime, builder, inflate, true);
                    // The transparent window background leaves only the market_close layout's own
                    // drawing visible.
                    buildDialogWithMessage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    buildDialogWithMessage.show();
                    // The submit button gets a listener holding the dialog and a code. The code is
                    // 8 here and in action 1, 11 in action 2, 9 in action 3 and 10 in the default
                    // branch.
                    textView6.setOnClickListener(new DialogDismissListener2(buildDialogWithMessage, 8));
                }
                return;
            case 1:
                final games activity2 = this.activity;
                // Same gate and list preparation as action 0, with game "singlepatti"; only the
                // target screen differs, SpDpTp instead of single_bet.
                if (activity2.bettingOpen.equals("1")) {
                    ArrayList<String> numbers2 = activity2.numbers;
                    numbers2.clear();
                    activity2.addSinglePattiNumbers();
                    activity2.startActivity(new Intent(activity2, (Class<?>) SpDpTp.class).putExtra("market", activity2.market).putExtra("game", "singlepatti").putExtra("list", numbers2).setFlags(268435456).putExtra("open_av", activity2.openAvailable));
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2.context);
                    View inflate2 = LayoutInflater.from(activity2.context).inflate(R.layout.market_close, null);
                    TextView textView7 = (TextView) inflate2.findViewById(R.id.open_result);
                    TextView textView8 = (TextView) inflate2.findViewById(R.id.open_bid);
                    TextView textView9 = (TextView) inflate2.findViewById(R.id.close_result);
                    TextView textView10 = (TextView) inflate2.findViewById(R.id.close_bid);
                    TextView textView11 = (TextView) inflate2.findViewById(R.id.market_name);
                    TextView textView12 = (TextView) inflate2.findViewById(R.id.submit);
                    textView11.setText(activity2.market);
                    textView7.setText(activity2.openTime);
                    textView8.setText(activity2.openTime);
                    textView9.setText(activity2.closeTime);
                    AlertDialog buildDialogWithMessage2 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView10, activity2.closeTime, builder2, inflate2, true);
                    buildDialogWithMessage2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    buildDialogWithMessage2.show();
                    textView12.setOnClickListener(new DialogDismissListener2(buildDialogWithMessage2, 8));
                }
                return;
            case 2:
                final games activity3 = this.activity;
                // Half sangam and jodi are gated on openAvailable, not bettingOpen.
                if (activity3.openAvailable.equals("1")) {
                    // As in the other actions, the list is cleared before the three prepare calls
                    // fill it.
                    activity3.numbers.clear();
                    activity3.addSinglePattiNumbers();
                    activity3.fillDigitList();
                    activity3.fillSangamList();
                    // Half sangam sends type "1" and, unlike the other branches, adds no open_av
                    // extra. The list it passes has been through all three prepare calls.
                    activity3.startActivity(new Intent(activity3, (Class<?>) halfsangam.class).putExtra("market", activity3.market).putExtra("game", "halfsangam").putExtra("type", "1").putExtra("list", activity3.numbers).setFlags(268435456));
                } else {
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(activity3.context);
                    View inflate3 = LayoutInflater.from(activity3.context).inflate(R.layout.market_close, null);
                    TextView textView13 = (TextView) inflate3.findViewById(R.id.open_result);
                    TextView textView14 = (TextView) inflate3.findViewById(R.id.open_bid);
                    TextView textView15 = (TextView) inflate3.findViewById(R.id.close_result);
                    TextView textView16 = (TextView) inflate3.findViewById(R.id.close_bid);
                    TextView textView17 = (TextView) inflate3.findViewById(R.id.market_name);
                    TextView textView18 = (TextView) inflate3.findViewById(R.id.submit);
                    textView17.setText(activity3.market);
                    textView13.setText(activity3.openTime);
                    textView14.setText(activity3.openTime);
                    textView15.setText(activity3.closeTime);
                    AlertDialog buildDialogWithMessage3 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView16, activity3.closeTime, builder3, inflate3, true);
                    buildDialogWithMessage3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    buildDialogWithMessage3.show();
                    // Only this branch binds DialogDismissListener instead of
                    // DialogDismissListener2.
                    textView18.setOnClickListener(new DialogDismissListener(buildDialogWithMessage3, 11));
                }
                return;
            case 3:
                final games activity4 = this.activity;
                // Single-digit bets are gated on bettingOpen like actions 0 and 1, but they fill
                // the list with addSingleNumbers and send game "single" to single_bet.
                if (activity4.bettingOpen.equals("1")) {
                    ArrayList<String> numbers3 = activity4.numbers;
                    numbers3.clear();
                    activity4.addSingleNumbers();
                    activity4.startActivity(new Intent(activity4, (Class<?>) single_bet.class).putExtra("market", activity4.market).putExtra("game", "single").putExtra("list", numbers3).setFlags(268435456).putExtra("open_av", activity4.openAvailable));
                } else {
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(activity4.context);
                    View inflate4 = LayoutInflater.from(activity4.context).inflate(R.layout.market_close, null);
                    TextView textView19 = (TextView) inflate4.findViewById(R.id.open_result);
                    TextView textView20 = (TextView) inflate4.findViewById(R.id.open_bid);
                    TextView textView21 = (TextView) inflate4.findViewById(R.id.close_result);
                    TextView textView22 = (TextView) inflate4.findViewById(R.id.close_bid);
                    TextView textView23 = (TextView) inflate4.findViewById(R.id.market_name);
                    TextView textView24 = (TextView) inflate4.findViewById(R.id.submit);
                    textView23.setText(activity4.market);
                    textView19.setText(activity4.openTime);
                    textView20.setText(activity4.openTime);
                    textView21.setText(activity4.closeTime);
                    AlertDialog buildDialogWithMessage4 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView22, activity4.closeTime, builder4, inflate4, true);
                    buildDialogWithMessage4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    buildDialogWithMessage4.show();
                    textView24.setOnClickListener(new DialogDismissListener2(buildDialogWithMessage4, 9));
                }
                return;
            // Any action value outside 0 to 3 reaches this jodi branch.
            default:
                final games activity5 = this.activity;
                // Jodi is gated on openAvailable, so the open_av extra sent here is always "1",
                // since this branch runs only when openAvailable equals "1".
                if (activity5.openAvailable.equals("1")) {
                    ArrayList<String> numbers4 = activity5.numbers;
                    numbers4.clear();
                    activity5.addJodiNumbers();
                    activity5.startActivity(new Intent(activity5, (Class<?>) jodi_bulk.class).putExtra("market", activity5.market).putExtra("game", "jodi").putExtra("list", numbers4).setFlags(268435456).putExtra("open_av", activity5.openAvailable));
                } else {
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(activity5.context);
                    View inflate5 = LayoutInflater.from(activity5.context).inflate(R.layout.market_close, null);
                    TextView textView25 = (TextView) inflate5.findViewById(R.id.open_result);
                    TextView textView26 = (TextView) inflate5.findViewById(R.id.open_bid);
                    TextView textView27 = (TextView) inflate5.findViewById(R.id.close_result);
                    TextView textView28 = (TextView) inflate5.findViewById(R.id.close_bid);
                    TextView textView29 = (TextView) inflate5.findViewById(R.id.market_name);
                    TextView textView30 = (TextView) inflate5.findViewById(R.id.submit);
                    textView29.setText(activity5.market);
                    textView25.setText(activity5.openTime);
                    textView26.setText(activity5.openTime);
                    textView27.setText(activity5.closeTime);
                    AlertDialog buildDialogWithMessage5 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView28, activity5.closeTime, builder5, inflate5, true);
                    buildDialogWithMessage5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    buildDialogWithMessage5.show();
                    textView30.setOnClickListener(new DialogDismissListener2(buildDialogWithMessage5, 10));
                }
                return;
        }
    }

    public GameMenuClickListener2(games activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
