/*
 * Routes a tap on one of the host games screen's game cards to the matching betting screen. Before
 * it opens a screen, it clears the host's shared numbers list, refills it through the host's
 * add*Numbers methods, and sends it as the "list" extra together with the market name and a game
 * key. When the card's gate flag on the host is not "1", it builds a market_close dialog instead.
 * That dialog shows the market name, the open time in both open fields and the close time in both
 * close fields.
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
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.single_panna_bulk;

import java.util.ArrayList;

public final class GameCardClickListener implements View.OnClickListener {
    public final games host;
    /**
     * Selects the card: 0 is jodi, 1 is single patti, 2 is double patti, 3 is full sangam, and any
     * other value is single. Only the default branch handles values outside 0 to 3.
     */
    public final int gameType;

    public GameCardClickListener(games host, int gameType) {
        this.host = host;
        this.gameType = gameType;
    }

    /**
     * The host's openAvailable and bettingOpen must be non-null, because each branch calls equals
     * on one of them. Any value other than "1", including an empty string, leads to the closed
     * dialog.
     */
    @Override
    public final void onClick(View view) {
        // Opens the chosen game while betting is available, otherwise shows the market-closed dialog.
        switch (this.gameType) {
            // Jodi checks openAvailable, while the patti and single cards check bettingOpen.
            case 0:
                if (this.host.openAvailable.equals("1")) {
                    ArrayList<String> numbers = this.host.numbers;
                    // The list is cleared first so that numbers left from a previously opened game
                    // are not mixed into this one.
                    numbers.clear();
                    this.host.addJodiNumbers();
                    // The same host list object is used to fill the intent, so the jodi numbers
                    // added above are what the next screen receives. open_av lets that screen know
                    // whether the open session is still available.
                    this.host.startActivity(new Intent(this.host, group_jodi.class).putExtra("market", this.host.market).putExtra("game", "jodi").putExtra("list", numbers).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                // Closed-market path: the dialog is inflated from market_close, bound to the
                // host's market and times, and shown over the host context.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.context);
                View dialogView = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult = (TextView) dialogView.findViewById(R.id.open_result);
                TextView openBid = (TextView) dialogView.findViewById(R.id.open_bid);
                TextView closeResult = (TextView) dialogView.findViewById(R.id.close_result);
                TextView closeBid = (TextView) dialogView.findViewById(R.id.close_bid);
                TextView marketName = (TextView) dialogView.findViewById(R.id.market_name);
                TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                marketName.setText(this.host.market);
                openResult.setText(this.host.openTime);
                // The open bid field shows openTime as well, so the result and bid rows share one
                // time value per session.
                openBid.setText(this.host.openTime);
                closeResult.setText(this.host.closeTime);
                // The close bid text, view and cancelable flag are handed to ActivityHelpers.setTextAndCreateDialog, which returns
                // the dialog to show.
                AlertDialog closedDialog = ActivityHelpers.setTextAndCreateDialog(closeBid, this.host.closeTime, builder, dialogView, true);
                closedDialog.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog.show();
                // The submit view is wired after show(). It dismisses through a listener that
                // holds the dialog and a numeric argument, and each closed branch passes its own.
                submit.setOnClickListener(new DismissClickListener(closedDialog, 8));
                return;
            case 1:
                // Single patti is gated on bettingOpen, not openAvailable, so it can open even
                // after the open session has ended.
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> numbers2 = this.host.numbers;
                    numbers2.clear();
                    this.host.addSinglePattiNumbers();
                    // Single patti numbers go to the single_panna_bulk screen with the game key
                    // "singlepatti".
                    this.host.startActivity(new Intent(this.host, single_panna_bulk.class).putExtra("market", this.host.market).putExtra("game", "singlepatti").putExtra("list", numbers2).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.host.context);
                View dialogView2 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult2 = (TextView) dialogView2.findViewById(R.id.open_result);
                TextView openBid2 = (TextView) dialogView2.findViewById(R.id.open_bid);
                TextView closeResult2 = (TextView) dialogView2.findViewById(R.id.close_result);
                TextView closeBid2 = (TextView) dialogView2.findViewById(R.id.close_bid);
                TextView marketName2 = (TextView) dialogView2.findViewById(R.id.market_name);
                TextView submit2 = (TextView) dialogView2.findViewById(R.id.submit);
                marketName2.setText(this.host.market);
                openResult2.setText(this.host.openTime);
                openBid2.setText(this.host.openTime);
                closeResult2.setText(this.host.closeTime);
                AlertDialog closedDialog2 = ActivityHelpers.setTextAndCreateDialog(closeBid2, this.host.closeTime, builder2, dialogView2, true);
                closedDialog2.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog2.show();
                submit2.setOnClickListener(new DialogDismissListener2(closedDialog2, 8));
                return;
            case 2:
                // Double patti is also gated on bettingOpen.
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> numbers3 = this.host.numbers;
                    numbers3.clear();
                    this.host.addDoublePattiNumbers();
                    // Double patti opens the single_bet screen with the game key "doublepatti",
                    // and that screen sorts out the variant from the game extra.
                    this.host.startActivity(new Intent(this.host, single_bet.class).putExtra("market", this.host.market).putExtra("game", "doublepatti").putExtra("list", numbers3).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.host.context);
                View dialogView3 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult3 = (TextView) dialogView3.findViewById(R.id.open_result);
                TextView openBid3 = (TextView) dialogView3.findViewById(R.id.open_bid);
                TextView closeResult3 = (TextView) dialogView3.findViewById(R.id.close_result);
                TextView closeBid3 = (TextView) dialogView3.findViewById(R.id.close_bid);
                TextView marketName3 = (TextView) dialogView3.findViewById(R.id.market_name);
                TextView submit3 = (TextView) dialogView3.findViewById(R.id.submit);
                marketName3.setText(this.host.market);
                openResult3.setText(this.host.openTime);
                openBid3.setText(this.host.openTime);
                closeResult3.setText(this.host.closeTime);
                AlertDialog closedDialog3 = ActivityHelpers.setTextAndCreateDialog(closeBid3, this.host.closeTime, builder3, dialogView3, true);
                closedDialog3.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog3.show();
                // Its dismiss listener gets argument 7, while branch 1 passes 8 to the same
                // listener class.
                submit3.setOnClickListener(new DialogDismissListener2(closedDialog3, 7));
                return;
            // Full sangam clears numbers, then fills it with single, double and triple patti. No
            // open_av extra is sent.
            case 3:
                if (this.host.openAvailable.equals("1")) {
                    // Each of the three add calls appends to the same list, so full sangam
                    // receives single, double and triple patti numbers together, in that order.
                    this.host.numbers.clear();
                    this.host.addSinglePattiNumbers();
                    this.host.addDoublePattiNumbers();
                    this.host.addTriplePattiNumbers();
                    // host.numbers is passed directly, not through a local alias, and it is the
                    // same list that was filled above.
                    this.host.startActivity(new Intent(this.host, fullsangam.class).putExtra("market", this.host.market).putExtra("game", "fullsangam").putExtra("list", this.host.numbers).setFlags(268435456));
                    return;
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this.host.context);
                View dialogView4 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult4 = (TextView) dialogView4.findViewById(R.id.open_result);
                TextView openBid4 = (TextView) dialogView4.findViewById(R.id.open_bid);
                TextView closeResult4 = (TextView) dialogView4.findViewById(R.id.close_result);
                TextView closeBid4 = (TextView) dialogView4.findViewById(R.id.close_bid);
                TextView marketName4 = (TextView) dialogView4.findViewById(R.id.market_name);
                TextView submit4 = (TextView) dialogView4.findViewById(R.id.submit);
                marketName4.setText(this.host.market);
                openResult4.setText(this.host.openTime);
                openBid4.setText(this.host.openTime);
                closeResult4.setText(this.host.closeTime);
                AlertDialog closedDialog4 = ActivityHelpers.setTextAndCreateDialog(closeBid4, this.host.closeTime, builder4, dialogView4, true);
                closedDialog4.getWindow().setBackgroundDrawableResource(17170445);
                closedDialog4.show();
                submit4.setOnClickListener(new DismissClickListener(closedDialog4, 4));
                return;
            default:
                // The default case covers every gameType other than 0 to 3 and is gated on
                // bettingOpen.
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> numbers4 = this.host.numbers;
                    numbers4.clear();
                    this.host.addSingleNumbers();
                    // Single digits open the OddEven screen with the game key "single".
                    this.host.startActivity(new Intent(this.host, OddEven.class).putExtra("market", this.host.market).putExtra("game", "single").putExtra("list", numbers4).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this.host.context);
                View dialogView5 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView openResult5 = (TextView) dialogView5.findViewById(R.id.open_result);
                TextView openBid5 = (TextView) dialogView5.findViewById(R.id.open_bid);
                TextView closeResult5 = (TextView) dialogView5.findViewById(R.id.close_result);
                TextView closeBid5 = (TextView) dialogView5.findViewById(R.id.close_bid);
                TextView marketName5 = (TextView) dialogView5.findViewById(R.id.market_name);
                TextView submit5 = (TextView) dialogView5.findViewById(R.id.submit);
                marketName5.setText(this.host.market);
                openResult5.setText(this.host.openTime);
                openBid5.setText(this.host.openTime);
                closeResult5.setText(this.host.closeTime);
                AlertDialog closedDialog5 = ActivityHelpers.setTextAndCreateDialog(closeBid5, this.host.closeTime, builder5, dialogView5, true);
                // This branch names the transparent colour resource, while the other closed
                // branches pass the equivalent numeric id.
                closedDialog5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                closedDialog5.show();
                submit5.setOnClickListener(new DismissClickListener(closedDialog5, 7));
                return;
        }
    }
}
