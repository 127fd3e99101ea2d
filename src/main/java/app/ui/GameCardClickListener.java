package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.k_2;

import com.janta555.R;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.fullsangam;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.single_panna_bulk;

import java.util.ArrayList;

/**
 * Click handler for one game card: gameType picks the game screen, and any value above 3 opens the
 * single-digit game.
 */
public final class GameCardClickListener implements View.OnClickListener {
    public final games host;
    public final int gameType;

    public GameCardClickListener(games host, int gameType) {
        this.host = host;
        this.gameType = gameType;
    }

    @Override
    public final void onClick(View view) {
        // Opens the chosen game while betting is available, otherwise shows the market-closed dialog.
        switch (this.gameType) {
            // Jodi checks openAvailable, while the patti and single cards check bettingOpen.
            case 0:
                if (this.host.openAvailable.equals("1")) {
                    ArrayList<String> arrayList = this.host.numbers;
                    // The shared numbers list is cleared before refilling, so the new screen gets
                    // only this game's numbers.
                    arrayList.clear();
                    this.host.addJodiNumbers();
                    // The same list object goes into the intent, and open_av is passed on so the
                    // next screen knows whether the open session is still available.
                    this.host.startActivity(new Intent(this.host, group_jodi.class).putExtra("market", this.host.market).putExtra("game", "jodi").putExtra("list", arrayList).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                // Betting is unavailable: build the market-closed dialog showing the market name
                // and its open and close times.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.host.context);
                View inflate = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView = (TextView) inflate.findViewById(R.id.open_result);
                TextView textView2 = (TextView) inflate.findViewById(R.id.open_bid);
                TextView textView3 = (TextView) inflate.findViewById(R.id.close_result);
                TextView textView4 = (TextView) inflate.findViewById(R.id.close_bid);
                TextView textView5 = (TextView) inflate.findViewById(R.id.market_name);
                TextView textView6 = (TextView) inflate.findViewById(R.id.submit);
                textView5.setText(this.host.market);
                // The open time fills both the open result and open bid fields.
                textView.setText(this.host.openTime);
                textView2.setText(this.host.openTime);
                textView3.setText(this.host.closeTime);
                // The close bid text, view and cancelable flag are handed to k_2.o, which returns
                // the dialog to show.
                AlertDialog create = k_2.o(textView4, this.host.closeTime, builder, inflate, true);
                create.getWindow().setBackgroundDrawableResource(17170445);
                create.show();
                // The submit text dismisses the dialog; the second argument selects the listener's
                // variant.
                textView6.setOnClickListener(new DismissClickListener(create, 8));
                return;
            // Single patti opens the bulk panna screen, and only while the close session is
            // available.
            case 1:
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> arrayList2 = this.host.numbers;
                    arrayList2.clear();
                    this.host.addSinglePattiNumbers();
                    this.host.startActivity(new Intent(this.host, single_panna_bulk.class).putExtra("market", this.host.market).putExtra("game", "singlepatti").putExtra("list", arrayList2).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this.host.context);
                View inflate2 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.open_result);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.open_bid);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.close_result);
                TextView textView10 = (TextView) inflate2.findViewById(R.id.close_bid);
                TextView textView11 = (TextView) inflate2.findViewById(R.id.market_name);
                TextView textView12 = (TextView) inflate2.findViewById(R.id.submit);
                textView11.setText(this.host.market);
                textView7.setText(this.host.openTime);
                textView8.setText(this.host.openTime);
                textView9.setText(this.host.closeTime);
                AlertDialog create2 = k_2.o(textView10, this.host.closeTime, builder2, inflate2, true);
                create2.getWindow().setBackgroundDrawableResource(17170445);
                create2.show();
                textView12.setOnClickListener(new DialogDismissListener2(create2, 8));
                return;
            // Double patti reuses single_bet with game set to doublepatti.
            case 2:
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> arrayList3 = this.host.numbers;
                    arrayList3.clear();
                    this.host.addDoublePattiNumbers();
                    this.host.startActivity(new Intent(this.host, single_bet.class).putExtra("market", this.host.market).putExtra("game", "doublepatti").putExtra("list", arrayList3).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.host.context);
                View inflate3 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView13 = (TextView) inflate3.findViewById(R.id.open_result);
                TextView textView14 = (TextView) inflate3.findViewById(R.id.open_bid);
                TextView textView15 = (TextView) inflate3.findViewById(R.id.close_result);
                TextView textView16 = (TextView) inflate3.findViewById(R.id.close_bid);
                TextView textView17 = (TextView) inflate3.findViewById(R.id.market_name);
                TextView textView18 = (TextView) inflate3.findViewById(R.id.submit);
                textView17.setText(this.host.market);
                textView13.setText(this.host.openTime);
                textView14.setText(this.host.openTime);
                textView15.setText(this.host.closeTime);
                AlertDialog create3 = k_2.o(textView16, this.host.closeTime, builder3, inflate3, true);
                create3.getWindow().setBackgroundDrawableResource(17170445);
                create3.show();
                textView18.setOnClickListener(new DialogDismissListener2(create3, 7));
                return;
            // Full sangam clears numbers, then fills it with single, double and triple patti. No
            // open_av extra is sent.
            case 3:
                if (this.host.openAvailable.equals("1")) {
                    this.host.numbers.clear();
                    this.host.addSinglePattiNumbers();
                    this.host.addDoublePattiNumbers();
                    this.host.addTriplePattiNumbers();
                    this.host.startActivity(new Intent(this.host, fullsangam.class).putExtra("market", this.host.market).putExtra("game", "fullsangam").putExtra("list", this.host.numbers).setFlags(268435456));
                    return;
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this.host.context);
                View inflate4 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView19 = (TextView) inflate4.findViewById(R.id.open_result);
                TextView textView20 = (TextView) inflate4.findViewById(R.id.open_bid);
                TextView textView21 = (TextView) inflate4.findViewById(R.id.close_result);
                TextView textView22 = (TextView) inflate4.findViewById(R.id.close_bid);
                TextView textView23 = (TextView) inflate4.findViewById(R.id.market_name);
                TextView textView24 = (TextView) inflate4.findViewById(R.id.submit);
                textView23.setText(this.host.market);
                textView19.setText(this.host.openTime);
                textView20.setText(this.host.openTime);
                textView21.setText(this.host.closeTime);
                AlertDialog create4 = k_2.o(textView22, this.host.closeTime, builder4, inflate4, true);
                create4.getWindow().setBackgroundDrawableResource(17170445);
                create4.show();
                textView24.setOnClickListener(new DismissClickListener(create4, 4));
                return;
            // Every other gameType lands here and opens OddEven with the single-digit list.
            default:
                if (this.host.bettingOpen.equals("1")) {
                    ArrayList<String> arrayList4 = this.host.numbers;
                    arrayList4.clear();
                    this.host.addSingleNumbers();
                    this.host.startActivity(new Intent(this.host, OddEven.class).putExtra("market", this.host.market).putExtra("game", "single").putExtra("list", arrayList4).setFlags(268435456).putExtra("open_av", this.host.openAvailable));
                    return;
                }
                AlertDialog.Builder builder5 = new AlertDialog.Builder(this.host.context);
                View inflate5 = LayoutInflater.from(this.host.context).inflate(R.layout.market_close, (ViewGroup) null);
                TextView textView25 = (TextView) inflate5.findViewById(R.id.open_result);
                TextView textView26 = (TextView) inflate5.findViewById(R.id.open_bid);
                TextView textView27 = (TextView) inflate5.findViewById(R.id.close_result);
                TextView textView28 = (TextView) inflate5.findViewById(R.id.close_bid);
                TextView textView29 = (TextView) inflate5.findViewById(R.id.market_name);
                TextView textView30 = (TextView) inflate5.findViewById(R.id.submit);
                textView29.setText(this.host.market);
                textView25.setText(this.host.openTime);
                textView26.setText(this.host.openTime);
                textView27.setText(this.host.closeTime);
                AlertDialog create5 = k_2.o(textView28, this.host.closeTime, builder5, inflate5, true);
                // Same market-closed dialog as the other cases.
                create5.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                create5.show();
                textView30.setOnClickListener(new DismissClickListener(create5, 7));
                return;
        }
    }
}
