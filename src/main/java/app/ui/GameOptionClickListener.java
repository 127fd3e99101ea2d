/*
 * Routes a tap on one of the games screen's options to the matching betting screen. Before each
 * launch it clears the activity's shared numbers list, and then refills it with the numbers that
 * game needs. The filled list goes to the next screen as the "list" extra, together with the
 * market and game name. When the market's open flag for that option is not "1", it instead
 * inflates and shows a market-closed dialog listing the market name with its open and close times.
 * Option 2 only finishes the games screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ActivityHelpers;

import com.janta555.R;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.single_bet;

public final class GameOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and chooses the branch. Any value other than 0 to 4 takes the default
     * branch.
     */
    public final int option;
    /**
     * The screen whose state is read and changed. Its numbers list is cleared and refilled on each
     * accepted tap, so the list it holds afterwards is the one built for the last chosen game.
     */
    public final games activity;

    @Override
    public final void onClick(View view) {
        int option = this.option;
        games activity = this.activity;
        // Cases 0 and 3 and the default check openAvailable; cases 1 and 4 check bettingOpen.
        // Anything but exactly "1" shows the closed-market dialog instead.
        switch (option) {
            // Option 0 fills jodi numbers and opens digit_based_jodi with game "jodi".
            case 0:
                if (activity.openAvailable.equals("1")) {
                    // Clearing first stops numbers from an earlier tap being mixed into this
                    // game's list.
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    activity.startActivity(new Intent(activity, digit_based_jodi.class).putExtra("market", activity.market).putExtra("game", "jodi").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                // Closed-market dialog. Both open views get openTime and both close views get
                // closeTime, so each pair always shows the same text.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                marketName.setText(activity.market);
                openResult.setText(activity.openTime);
                openBid.setText(activity.openTime);
                closeResult.setText(activity.closeTime);
                // ActivityHelpers.setTextAndCreateDialog receives the close_bid view and closeTime together with the builder and
                // the inflated view, and returns the dialog that is shown below.
                AlertDialog closedDialog = ActivityHelpers.setTextAndCreateDialog(closeBid, activity.closeTime, builder, dialogView, true);
                // The window background is set before show, so the dialog appears with it from the
                // start.
                closedDialog.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog.show();
                // The submit view's listener gets the shown dialog and a code. The code is 6 here
                // and in the default branch, 7 for option 1, and 5 for options 3 and 4.
                submit.setOnClickListener(new DialogDismissListener2(closedDialog, 6));
                return;
            // Option 1 fills single patti numbers and opens choice_pana_spdp with game "Choice
            // panna".
            case 1:
                if (activity.bettingOpen.equals("1")) {
                    activity.numbers.clear();
                    activity.addSinglePattiNumbers();
                    // The intent passes openAvailable here even though this branch is gated on
                    // bettingOpen.
                    activity.startActivity(new Intent(activity, choice_pana_spdp.class).putExtra("market", activity.market).putExtra("game", "Choice panna").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity.context);
                View dialogView2 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult2 = (TextView) dialogView2.findViewById(R.id.open_result);
                TextView openBid2 = (TextView) dialogView2.findViewById(R.id.open_bid);
                TextView closeResult2 = (TextView) dialogView2.findViewById(R.id.close_result);
                TextView closeBid2 = (TextView) dialogView2.findViewById(R.id.close_bid);
                TextView marketName2 = (TextView) dialogView2.findViewById(R.id.market_name);
                TextView submit2 = (TextView) dialogView2.findViewById(R.id.submit);
                marketName2.setText(activity.market);
                openResult2.setText(activity.openTime);
                openBid2.setText(activity.openTime);
                closeResult2.setText(activity.closeTime);
                AlertDialog closedDialog2 = ActivityHelpers.setTextAndCreateDialog(closeBid2, activity.closeTime, builder2, dialogView2, true);
                closedDialog2.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog2.show();
                submit2.setOnClickListener(new DialogDismissListener2(closedDialog2, 7));
                return;
            // Option 2 ends the games screen without any check or dialog.
            case 2:
                activity.finish();
                return;
            // Option 3 opens halfsangam with type "0". Its list is built from three fills run one
            // after another into the same numbers list.
            case 3:
                if (activity.openAvailable.equals("1")) {
                    // As in the other cases, numbers is cleared before the three fills.
                    activity.numbers.clear();
                    activity.addSinglePattiNumbers();
                    activity.fillDigitList();
                    activity.fillSangamList();
                    // Unlike the other launches, this intent carries no open_av extra.
                    activity.startActivity(new Intent(activity, halfsangam.class).putExtra("market", activity.market).putExtra("game", "halfsangam").putExtra("type", "0").putExtra("list", activity.numbers).setFlags(268435456));
                    return;
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity.context);
                View dialogView3 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult3 = (TextView) dialogView3.findViewById(R.id.open_result);
                TextView openBid3 = (TextView) dialogView3.findViewById(R.id.open_bid);
                TextView closeResult3 = (TextView) dialogView3.findViewById(R.id.close_result);
                TextView closeBid3 = (TextView) dialogView3.findViewById(R.id.close_bid);
                TextView marketName3 = (TextView) dialogView3.findViewById(R.id.market_name);
                TextView submit3 = (TextView) dialogView3.findViewById(R.id.submit);
                marketName3.setText(activity.market);
                openResult3.setText(activity.openTime);
                openBid3.setText(activity.openTime);
                closeResult3.setText(activity.closeTime);
                AlertDialog closedDialog3 = ActivityHelpers.setTextAndCreateDialog(closeBid3, activity.closeTime, builder3, dialogView3, true);
                closedDialog3.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog3.show();
                submit3.setOnClickListener(new DialogDismissListener2(closedDialog3, 5));
                return;
            // Option 4 is gated on bettingOpen, fills single numbers and opens main_bulk with game
            // "single".
            case 4:
                if (activity.bettingOpen.equals("1")) {
                    activity.numbers.clear();
                    activity.addSingleNumbers();
                    activity.startActivity(new Intent(activity, main_bulk.class).putExtra("market", activity.market).putExtra("game", "single").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity.context);
                View dialogView4 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult4 = (TextView) dialogView4.findViewById(R.id.open_result);
                TextView openBid4 = (TextView) dialogView4.findViewById(R.id.open_bid);
                TextView closeResult4 = (TextView) dialogView4.findViewById(R.id.close_result);
                TextView closeBid4 = (TextView) dialogView4.findViewById(R.id.close_bid);
                TextView marketName4 = (TextView) dialogView4.findViewById(R.id.market_name);
                TextView submit4 = (TextView) dialogView4.findViewById(R.id.submit);
                marketName4.setText(activity.market);
                openResult4.setText(activity.openTime);
                openBid4.setText(activity.openTime);
                closeResult4.setText(activity.closeTime);
                AlertDialog closedDialog4 = ActivityHelpers.setTextAndCreateDialog(closeBid4, activity.closeTime, builder4, dialogView4, true);
                closedDialog4.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog4.show();
                submit4.setOnClickListener(new DialogDismissListener2(closedDialog4, 5));
                return;
            // The default branch fills the same jodi numbers as option 0 and uses the same game
            // name "jodi", but opens single_bet instead.
            default:
                if (activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    activity.startActivity(new Intent(activity, single_bet.class).putExtra("market", activity.market).putExtra("game", "jodi").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity.context);
                View dialogView5 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult5 = (TextView) dialogView5.findViewById(R.id.open_result);
                TextView openBid5 = (TextView) dialogView5.findViewById(R.id.open_bid);
                TextView closeResult5 = (TextView) dialogView5.findViewById(R.id.close_result);
                TextView closeBid5 = (TextView) dialogView5.findViewById(R.id.close_bid);
                TextView marketName5 = (TextView) dialogView5.findViewById(R.id.market_name);
                TextView submit5 = (TextView) dialogView5.findViewById(R.id.submit);
                marketName5.setText(activity.market);
                openResult5.setText(activity.openTime);
                openBid5.setText(activity.openTime);
                closeResult5.setText(activity.closeTime);
                AlertDialog closedDialog5 = ActivityHelpers.setTextAndCreateDialog(closeBid5, activity.closeTime, builder5, dialogView5, true);
                closedDialog5.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog5.show();
                submit5.setOnClickListener(new DialogDismissListener2(closedDialog5, 6));
                return;
        }
    }

    /**
     * The same activity can have several listeners, one for each option value.
     */
    public GameOptionClickListener(games activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
