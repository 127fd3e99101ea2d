/*
 * Handles a tap on one of five game options of the games activity, with the option picked by the
 * type given at construction. When the activity's gate flag is "1", the shared numbers list is
 * cleared and refilled by one or more of the activity's add methods. The list is then sent with
 * the market and open_av values to the matching bet screen in a new task. Otherwise a market_close
 * dialog shows the market name with its open and close times, and its submit view is wired to a
 * dismiss listener. Because numbers belongs to the activity, every launch rebuilds it from empty.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_bet;

/**
 * One instance is made per game option, so several listeners can hold the same activity and act on
 * its single numbers list.
 */
public final class AllGamesClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and every other value,
     * negative ones included, falls to the default jodi branch.
     */
    public final int type;
    /**
     * Supplies the market, times, flags and numbers list read on each click, and its numbers list
     * is changed by the clicks.
     */
    public final games activity;

    public AllGamesClickListener(games activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        games games = this.activity;
        // Every case returns on both its open and closed paths, so no branch falls through into
        // the next.
        switch (i) {
            case 0:
                // Compared as a string: only exactly "1" opens the screen, any other value shows
                // the closed dialog, and a null bettingOpen would throw here.
                if (games.bettingOpen.equals("1")) {
                    // Clearing first matters because numbers is shared by all options; without it
                    // the list would still hold entries from the previous launch.
                    games.numbers.clear();
                    // Panel Group gets single, double and triple patti numbers appended into one
                    // list in that order.
                    games.addSinglePattiNumbers();
                    games.addDoublePattiNumbers();
                    games.addTriplePattiNumbers();
                    Intent intent = new Intent(games, group_jodi.class);
                    intent.putExtra("market", games.market);
                    intent.putExtra("game", "Panel Group");
                    // The list is passed as it stands after the refill above, under the same
                    // "list" key every branch uses.
                    intent.putExtra("list", games.numbers);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // This branch is gated on bettingOpen, but the openAvailable value is
                    // forwarded to the bet screen as well.
                    intent.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent);
                    return;
                }
                // Closed path: the builder and inflater use the activity's context field rather
                // than the activity itself, and the layout is inflated with a null parent.
                AlertDialog.Builder builder = new AlertDialog.Builder(games.context);
                View viewInflate = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView = (TextView) viewInflate.findViewById(R.id.open_result);
                TextView textView2 = (TextView) viewInflate.findViewById(R.id.open_bid);
                TextView textView3 = (TextView) viewInflate.findViewById(R.id.close_result);
                TextView textView4 = (TextView) viewInflate.findViewById(R.id.close_bid);
                TextView textView5 = (TextView) viewInflate.findViewById(R.id.market_name);
                TextView textView6 = (TextView) viewInflate.findViewById(R.id.submit);
                textView5.setText(games.market);
                // The open time fills both the open-result and open-bid fields; the close time
                // fills close-result here and close-bid through the helper call below.
                textView.setText(games.openTime);
                textView2.setText(games.openTime);
                textView3.setText(games.closeTime);
                // ActivityHelpers.setTextAndCreateDialog fills the close-bid field with the close time and returns the dialog built
                // from the inflated view.
                AlertDialog alertDialogBuildDialogWithMessage = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView4, games.closeTime, builder, viewInflate, true);
                // Set before show, so the dialog first appears with the transparent window and
                // only the inflated layout's own background is visible.
                alertDialogBuildDialogWithMessage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage.show();
                // The submit view is wired after show, and the listener keeps the dialog so a tap
                // can dismiss it; the second argument is passed to the listener as given.
                textView6.setOnClickListener(new DialogDismissListener2(alertDialogBuildDialogWithMessage, 6));
                return;
            // Option 1 sends only double patti numbers to SpMotor under the game key doublepatti.
            case 1:
                if (games.bettingOpen.equals("1")) {
                    games.numbers.clear();
                    games.addDoublePattiNumbers();
                    Intent intent2 = new Intent(games, SpMotor.class);
                    intent2.putExtra("market", games.market);
                    intent2.putExtra("game", "doublepatti");
                    intent2.putExtra("list", games.numbers);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent2);
                    return;
                }
                // Same closed dialog as option 0, built from a fresh builder and inflated view, so
                // each tap creates a new dialog.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(games.context);
                View viewInflate2 = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView7 = (TextView) viewInflate2.findViewById(R.id.open_result);
                TextView textView8 = (TextView) viewInflate2.findViewById(R.id.open_bid);
                TextView textView9 = (TextView) viewInflate2.findViewById(R.id.close_result);
                TextView textView10 = (TextView) viewInflate2.findViewById(R.id.close_bid);
                TextView textView11 = (TextView) viewInflate2.findViewById(R.id.market_name);
                TextView textView12 = (TextView) viewInflate2.findViewById(R.id.submit);
                textView11.setText(games.market);
                textView7.setText(games.openTime);
                textView8.setText(games.openTime);
                textView9.setText(games.closeTime);
                AlertDialog alertDialogBuildDialogWithMessage2 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView10, games.closeTime, builder2, viewInflate2, true);
                alertDialogBuildDialogWithMessage2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage2.show();
                // This branch uses DialogDismissListener, while options 0 and 3 use
                // DialogDismissListener2.
                textView12.setOnClickListener(new DialogDismissListener(alertDialogBuildDialogWithMessage2, 10));
                return;
            // Option 2 sends only triple patti numbers to single_bet under the game key
            // triplepatti.
            case 2:
                if (games.bettingOpen.equals("1")) {
                    games.numbers.clear();
                    games.addTriplePattiNumbers();
                    Intent intent3 = new Intent(games, single_bet.class);
                    intent3.putExtra("market", games.market);
                    intent3.putExtra("game", "triplepatti");
                    intent3.putExtra("list", games.numbers);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent3);
                    return;
                }
                // Closed path identical to the ones above apart from the dismiss listener and the
                // number passed to it.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(games.context);
                View viewInflate3 = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView13 = (TextView) viewInflate3.findViewById(R.id.open_result);
                TextView textView14 = (TextView) viewInflate3.findViewById(R.id.open_bid);
                TextView textView15 = (TextView) viewInflate3.findViewById(R.id.close_result);
                TextView textView16 = (TextView) viewInflate3.findViewById(R.id.close_bid);
                TextView textView17 = (TextView) viewInflate3.findViewById(R.id.market_name);
                TextView textView18 = (TextView) viewInflate3.findViewById(R.id.submit);
                textView17.setText(games.market);
                textView13.setText(games.openTime);
                textView14.setText(games.openTime);
                textView15.setText(games.closeTime);
                AlertDialog alertDialogBuildDialogWithMessage3 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView16, games.closeTime, builder3, viewInflate3, true);
                alertDialogBuildDialogWithMessage3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage3.show();
                textView18.setOnClickListener(new DialogDismissListener(alertDialogBuildDialogWithMessage3, 8));
                return;
            // Option 3 builds the largest list: single, jodi, single patti, double patti and
            // triple patti numbers, appended in that order, yet the game key sent is "single".
            case 3:
                if (games.bettingOpen.equals("1")) {
                    games.numbers.clear();
                    games.addSingleNumbers();
                    games.addJodiNumbers();
                    games.addSinglePattiNumbers();
                    games.addDoublePattiNumbers();
                    games.addTriplePattiNumbers();
                    Intent intent4 = new Intent(games, AllinOne.class);
                    intent4.putExtra("market", games.market);
                    intent4.putExtra("game", "single");
                    intent4.putExtra("list", games.numbers);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent4);
                    return;
                }
                // When betting is not open the same closed dialog is shown, wired to
                // DialogDismissListener2.
                AlertDialog.Builder builder4 = new AlertDialog.Builder(games.context);
                View viewInflate4 = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView19 = (TextView) viewInflate4.findViewById(R.id.open_result);
                TextView textView20 = (TextView) viewInflate4.findViewById(R.id.open_bid);
                TextView textView21 = (TextView) viewInflate4.findViewById(R.id.close_result);
                TextView textView22 = (TextView) viewInflate4.findViewById(R.id.close_bid);
                TextView textView23 = (TextView) viewInflate4.findViewById(R.id.market_name);
                TextView textView24 = (TextView) viewInflate4.findViewById(R.id.submit);
                textView23.setText(games.market);
                textView19.setText(games.openTime);
                textView20.setText(games.openTime);
                textView21.setText(games.closeTime);
                AlertDialog alertDialogBuildDialogWithMessage4 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView22, games.closeTime, builder4, viewInflate4, true);
                alertDialogBuildDialogWithMessage4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage4.show();
                textView24.setOnClickListener(new DialogDismissListener2(alertDialogBuildDialogWithMessage4, 4));
                return;
            // Default branch, for any type other than 0 to 3, which sends jodi numbers to
            // CrossingJodi.
            default:
                // Unlike the other options this checks openAvailable, not bettingOpen, so this
                // option can be open while the others are closed, and the other way round.
                if (games.openAvailable.equals("1")) {
                    games.numbers.clear();
                    games.addJodiNumbers();
                    Intent intent5 = new Intent(games, CrossingJodi.class);
                    intent5.putExtra("market", games.market);
                    intent5.putExtra("game", "jodi");
                    intent5.putExtra("list", games.numbers);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent5);
                    return;
                }
                // The closed dialog here is the same market_close layout, shown when openAvailable
                // is not "1".
                AlertDialog.Builder builder5 = new AlertDialog.Builder(games.context);
                View viewInflate5 = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView25 = (TextView) viewInflate5.findViewById(R.id.open_result);
                TextView textView26 = (TextView) viewInflate5.findViewById(R.id.open_bid);
                TextView textView27 = (TextView) viewInflate5.findViewById(R.id.close_result);
                TextView textView28 = (TextView) viewInflate5.findViewById(R.id.close_bid);
                TextView textView29 = (TextView) viewInflate5.findViewById(R.id.market_name);
                TextView textView30 = (TextView) viewInflate5.findViewById(R.id.submit);
                textView29.setText(games.market);
                textView25.setText(games.openTime);
                textView26.setText(games.openTime);
                textView27.setText(games.closeTime);
                AlertDialog alertDialogBuildDialogWithMessage5 = androidx.activity.ActivityHelpers.setTextAndCreateDialog(textView28, games.closeTime, builder5, viewInflate5, true);
                alertDialogBuildDialogWithMessage5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage5.show();
                // Dismissal here goes through DialogDismissListener, like options 1 and 2.
                textView30.setOnClickListener(new DialogDismissListener(alertDialogBuildDialogWithMessage5, 12));
                return;
        }
    }
}
