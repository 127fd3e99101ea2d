package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.janta555.R;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_panna_bulk;

/**
 * Handles taps on one game tile of the games screen. The tile index is fixed when the listener is
 * built and picks the bet screen that opens.
 */
public final class GameMenuClickListener implements View.OnClickListener {
    public final int type;
    public final games activity;

    /**
     * type selects the branch in onClick: 0 to 3 each open their own screen, and any other value
     * falls to the default branch.
     */
    public GameMenuClickListener(games activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch either opens a bet screen or, when the market is not open, shows the
        // market_close dialog. Every branch returns, so exactly one of the two happens per tap.
        int i = this.type;
        games games = this.activity;
        switch (i) {
            case 0:
                // Betting is allowed only when bettingOpen is exactly "1". Any other value,
                // including an empty string, shows the closed-market dialog instead.
                if (games.bettingOpen.equals("1")) {
                    // The shared numbers list is cleared first. Without this, numbers from an
                    // earlier tap would still be in the list sent to the next screen.
                    games.numbers.clear();
                    games.addJodiNumbers();
                    Log.e("number_in_game", games.numbers.toString());
                    Intent intent = new Intent(games, group_jodi.class);
                    intent.putExtra("market", games.market);
                    intent.putExtra("game", "Two Digit Panel");
                    // The list is passed under "list". The screen that opens reads its candidate
                    // numbers from this extra, so the fill step above must run before this put.
                    intent.putExtra("list", games.numbers);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the screen start from
                    // the context held by games.
                    intent.setFlags(268435456);
                    // open_av passes on whether the open session is still available, so the next
                    // screen can limit what it offers.
                    intent.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent);
                    return;
                }
                // Closed-market path: build the market_close dialog from the stored market name
                // and times.
                AlertDialog.Builder builder = new AlertDialog.Builder(games.context);
                View viewInflate = LayoutInflater.from(games.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView = (TextView) viewInflate.findViewById(R.id.open_result);
                TextView textView2 = (TextView) viewInflate.findViewById(R.id.open_bid);
                TextView textView3 = (TextView) viewInflate.findViewById(R.id.close_result);
                TextView textView4 = (TextView) viewInflate.findViewById(R.id.close_bid);
                TextView textView5 = (TextView) viewInflate.findViewById(R.id.market_name);
                TextView textView6 = (TextView) viewInflate.findViewById(R.id.submit);
                textView5.setText(games.market);
                textView.setText(games.openTime);
                // The open time fills both the open-result and open-bid fields. The close-bid
                // field is filled inside the k_2.o call below.
                textView2.setText(games.openTime);
                textView3.setText(games.closeTime);
                AlertDialog alertDialogBuildDialogWithMessage = androidx.activity.k_2.o(textView4, games.closeTime, builder, viewInflate, true);
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                alertDialogBuildDialogWithMessage.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage.show();
                // The submit view dismisses the dialog. The listener is attached after show(), so
                // it receives the dialog that is already built.
                textView6.setOnClickListener(new DismissClickListener(alertDialogBuildDialogWithMessage, 5));
                return;
            case 1:
                // Single patti also needs bettingOpen to be exactly "1".
                if (games.bettingOpen.equals("1")) {
                    games.numbers.clear();
                    // Only single-patti numbers are offered here, after the list is cleared.
                    games.addSinglePattiNumbers();
                    Intent intent2 = new Intent(games, SpMotor.class);
                    intent2.putExtra("market", games.market);
                    intent2.putExtra("game", "singlepatti");
                    intent2.putExtra("list", games.numbers);
                    intent2.setFlags(268435456);
                    intent2.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent2);
                    return;
                }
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
                AlertDialog alertDialogBuildDialogWithMessage2 = androidx.activity.k_2.o(textView10, games.closeTime, builder2, viewInflate2, true);
                alertDialogBuildDialogWithMessage2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage2.show();
                textView12.setOnClickListener(new DialogDismissListener2(alertDialogBuildDialogWithMessage2, 9));
                return;
            case 2:
                // Double patti opens the bulk screen with only double-patti numbers.
                if (games.bettingOpen.equals("1")) {
                    games.numbers.clear();
                    games.addDoublePattiNumbers();
                    Intent intent3 = new Intent(games, single_panna_bulk.class);
                    intent3.putExtra("market", games.market);
                    intent3.putExtra("game", "doublepatti");
                    intent3.putExtra("list", games.numbers);
                    intent3.setFlags(268435456);
                    intent3.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent3);
                    return;
                }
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
                AlertDialog alertDialogBuildDialogWithMessage3 = androidx.activity.k_2.o(textView16, games.closeTime, builder3, viewInflate3, true);
                alertDialogBuildDialogWithMessage3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage3.show();
                textView18.setOnClickListener(new DismissClickListener(alertDialogBuildDialogWithMessage3, 6));
                return;
            case 3:
                // Full sangam is gated on openAvailable, not bettingOpen, so it can open while
                // other games are closed.
                if (games.openAvailable.equals("1")) {
                    Intent intent4 = new Intent(games, FamilySangam.class);
                    intent4.putExtra("market", games.market);
                    intent4.putExtra("game", "fullsangam");
                    // numbers is neither cleared nor refilled in this branch. The list sent here
                    // is whatever an earlier branch left in it, and it may be empty.
                    intent4.putExtra("list", games.numbers);
                    // open_av is not passed here, unlike the other branches.
                    intent4.setFlags(268435456);
                    games.startActivity(intent4);
                    return;
                }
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
                AlertDialog alertDialogBuildDialogWithMessage4 = androidx.activity.k_2.o(textView22, games.closeTime, builder4, viewInflate4, true);
                alertDialogBuildDialogWithMessage4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage4.show();
                textView24.setOnClickListener(new DialogDismissListener(alertDialogBuildDialogWithMessage4, 9));
                return;
            default:
                // The default branch covers every type other than 0 to 3. It is also gated on
                // openAvailable and opens the jodi screen with jodi numbers.
                if (games.openAvailable.equals("1")) {
                    games.numbers.clear();
                    games.addJodiNumbers();
                    Intent intent5 = new Intent(games, RedBracket.class);
                    intent5.putExtra("market", games.market);
                    intent5.putExtra("game", "jodi");
                    intent5.putExtra("list", games.numbers);
                    intent5.setFlags(268435456);
                    intent5.putExtra("open_av", games.openAvailable);
                    games.startActivity(intent5);
                    return;
                }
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
                AlertDialog alertDialogBuildDialogWithMessage5 = androidx.activity.k_2.o(textView28, games.closeTime, builder5, viewInflate5, true);
                alertDialogBuildDialogWithMessage5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialogBuildDialogWithMessage5.show();
                textView30.setOnClickListener(new DialogDismissListener2(alertDialogBuildDialogWithMessage5, 7));
                return;
        }
    }
}
