package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.k_2;

import com.janta555.R;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.main_bulk;
import com.evveza.androidmatkaa.single_bet;

/**
 * Handles one tile of the game menu; option picks the target screen and which availability flag
 * gates it.
 */
public final class GameOptionClickListener implements View.OnClickListener {
    public final int option;
    public final games activity;

    @Override
    public final void onClick(View view) {
        int option = this.option;
        games activity = this.activity;
        // Cases 0 and 3 and the default check openAvailable; cases 1 and 4 check bettingOpen.
        // Anything but exactly "1" shows the closed-market dialog instead.
        switch (option) {
            case 0:
                if (activity.openAvailable.equals("1")) {
                    // Cleared first because the fill call appends, so a second tap would otherwise
                    // pass a duplicated list.
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    activity.startActivity(new Intent(activity, digit_based_jodi.class).putExtra("market", activity.market).putExtra("game", "jodi").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                // Closed-market dialog. Both open views get openTime and both close views get
                // closeTime, so each pair always shows the same text.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
                View inflate = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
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
                // k_2.o receives the close_bid view and closeTime together with the builder and
                // the inflated view, and returns the dialog that is shown below.
                AlertDialog create = k_2.o(textView4, activity.closeTime, builder, inflate, true);
                create.getWindow().setBackgroundDrawableResource(17170445);
                create.show();
                // The submit listener is attached only after show(), so it holds the dialog
                // instance that is actually on screen.
                textView6.setOnClickListener(new DialogDismissListener2(create, 6));
                return;
            case 1:
                if (activity.bettingOpen.equals("1")) {
                    // The list is cleared before filling so repeated taps do not accumulate
                    // entries.
                    activity.numbers.clear();
                    activity.addSinglePattiNumbers();
                    // The intent passes openAvailable here even though this branch is gated on
                    // bettingOpen.
                    activity.startActivity(new Intent(activity, choice_pana_spdp.class).putExtra("market", activity.market).putExtra("game", "Choice panna").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity.context);
                View inflate2 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.open_result);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.open_bid);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.close_result);
                TextView textView10 = (TextView) inflate2.findViewById(R.id.close_bid);
                TextView textView11 = (TextView) inflate2.findViewById(R.id.market_name);
                TextView textView12 = (TextView) inflate2.findViewById(R.id.submit);
                textView11.setText(activity.market);
                textView7.setText(activity.openTime);
                textView8.setText(activity.openTime);
                textView9.setText(activity.closeTime);
                AlertDialog create2 = k_2.o(textView10, activity.closeTime, builder2, inflate2, true);
                create2.getWindow().setBackgroundDrawableResource(17170445);
                create2.show();
                textView12.setOnClickListener(new DialogDismissListener2(create2, 7));
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                if (activity.openAvailable.equals("1")) {
                    // As in the other cases, numbers is cleared before the three fills.
                    activity.numbers.clear();
                    activity.addSinglePattiNumbers();
                    activity.fillDigitList();
                    activity.fillSangamList();
                    // This is the only launch that sends "type" = "0" and omits "open_av".
                    activity.startActivity(new Intent(activity, halfsangam.class).putExtra("market", activity.market).putExtra("game", "halfsangam").putExtra("type", "0").putExtra("list", activity.numbers).setFlags(268435456));
                    return;
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity.context);
                View inflate3 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView13 = (TextView) inflate3.findViewById(R.id.open_result);
                TextView textView14 = (TextView) inflate3.findViewById(R.id.open_bid);
                TextView textView15 = (TextView) inflate3.findViewById(R.id.close_result);
                TextView textView16 = (TextView) inflate3.findViewById(R.id.close_bid);
                TextView textView17 = (TextView) inflate3.findViewById(R.id.market_name);
                TextView textView18 = (TextView) inflate3.findViewById(R.id.submit);
                textView17.setText(activity.market);
                textView13.setText(activity.openTime);
                textView14.setText(activity.openTime);
                textView15.setText(activity.closeTime);
                AlertDialog create3 = k_2.o(textView16, activity.closeTime, builder3, inflate3, true);
                create3.getWindow().setBackgroundDrawableResource(17170445);
                create3.show();
                textView18.setOnClickListener(new DialogDismissListener2(create3, 5));
                return;
            case 4:
                if (activity.bettingOpen.equals("1")) {
                    activity.numbers.clear();
                    activity.addSingleNumbers();
                    activity.startActivity(new Intent(activity, main_bulk.class).putExtra("market", activity.market).putExtra("game", "single").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(activity.context);
                View inflate4 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView19 = (TextView) inflate4.findViewById(R.id.open_result);
                TextView textView20 = (TextView) inflate4.findViewById(R.id.open_bid);
                TextView textView21 = (TextView) inflate4.findViewById(R.id.close_result);
                TextView textView22 = (TextView) inflate4.findViewById(R.id.close_bid);
                TextView textView23 = (TextView) inflate4.findViewById(R.id.market_name);
                TextView textView24 = (TextView) inflate4.findViewById(R.id.submit);
                textView23.setText(activity.market);
                textView19.setText(activity.openTime);
                textView20.setText(activity.openTime);
                textView21.setText(activity.closeTime);
                AlertDialog create4 = k_2.o(textView22, activity.closeTime, builder4, inflate4, true);
                create4.getWindow().setBackgroundDrawableResource(17170445);
                create4.show();
                textView24.setOnClickListener(new DialogDismissListener2(create4, 5));
                return;
            // Every option value other than 0 to 4 lands here.
            default:
                if (activity.openAvailable.equals("1")) {
                    activity.numbers.clear();
                    activity.addJodiNumbers();
                    activity.startActivity(new Intent(activity, single_bet.class).putExtra("market", activity.market).putExtra("game", "jodi").putExtra("list", activity.numbers).setFlags(268435456).putExtra("open_av", activity.openAvailable));
                    return;
                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(activity.context);
                View inflate5 = LayoutInflater.from(activity.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView25 = (TextView) inflate5.findViewById(R.id.open_result);
                TextView textView26 = (TextView) inflate5.findViewById(R.id.open_bid);
                TextView textView27 = (TextView) inflate5.findViewById(R.id.close_result);
                TextView textView28 = (TextView) inflate5.findViewById(R.id.close_bid);
                TextView textView29 = (TextView) inflate5.findViewById(R.id.market_name);
                TextView textView30 = (TextView) inflate5.findViewById(R.id.submit);
                textView29.setText(activity.market);
                textView25.setText(activity.openTime);
                textView26.setText(activity.openTime);
                textView27.setText(activity.closeTime);
                AlertDialog create5 = k_2.o(textView28, activity.closeTime, builder5, inflate5, true);
                create5.getWindow().setBackgroundDrawableResource(17170445);
                create5.show();
                textView30.setOnClickListener(new DialogDismissListener2(create5, 6));
                return;
        }
    }

    public GameOptionClickListener(games activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
