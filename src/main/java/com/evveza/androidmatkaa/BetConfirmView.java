/*
 * Shows the shared bet confirmation dialog for the betting screens. Every show, submit and
 * confirmBets overload passes a market, numbers, amounts and one session/type list to open(); the
 * other arguments are ignored. open() copies the lists, sums the amounts, fills the dialog and
 * wires its buttons. submit() later sends the copied bets through BetConfirmClickListener, so
 * open() must run before submit().
 */
package com.evveza.androidmatkaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.janta555.R;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.ui.AppConstants;
import app.ui.BetConfirmClickListener;
import app.ui.SingleBetsConfirmAdapter;

/** Bet confirmation dialog of the bet screens: lists the bets, then places them all with one request. */
public class BetConfirmView {
    public final Activity activity;
    public AlertDialog dialog;
    public View detailsLayout;
    public View buttonsLayout;
    public View loadingLayout;
    public LottieAnimationView loadingAnimation;
    public ArrayList<String> numbers;
    public ArrayList<String> amounts;
    public ArrayList<String> types;
    public String market;

    public BetConfirmView(Activity activity) {
        this.activity = activity;
    }

    /**
     * The sessions list is used as the type list. total and game are not used.
     */
    public void show(String market, ArrayList numbers, ArrayList amounts, ArrayList sessions, int total, String game) {
        open(market, numbers, amounts, sessions);
    }

    public void show(ArrayList numbers, ArrayList amounts, ArrayList types, String game, String market, String gameType) {
        open(market, numbers, amounts, types);
    }

    public void submit(String market, ArrayList numbers, ArrayList amounts, ArrayList types, int total, String game) {
        open(market, numbers, amounts, types);
    }

    public void submit(String market, String gameTitle, ArrayList numbers, ArrayList amounts, ArrayList types, int session) {
        open(market, numbers, amounts, types);
    }

    public void submit(ArrayList numbers, ArrayList amounts, ArrayList types, String market, String game, int total) {
        open(market, numbers, amounts, types);
    }

    /**
     * The games and digits lists are ignored; only types goes on as the type list.
     */
    public void submit(ArrayList numbers, ArrayList amounts, ArrayList games, ArrayList types, ArrayList digits, String market) {
        open(market, numbers, amounts, types);
    }

    /** Sangam screens: the added bets, or else the typed open and close panas as one bet. */
    public void confirmBets(String market, EditText openPana, EditText closePana, EditText amount, String game, String session) {
        // On fullsangam and FamilySangam, bets already added take priority. The typed panas are
        // used only when that list is empty or the screen is another type.
        if (activity instanceof fullsangam && !((fullsangam) activity).betNumbers.isEmpty()) {
            fullsangam host = (fullsangam) activity;
            open(market, host.betNumbers, host.betAmounts, host.betTypes);
            return;
        }
        if (activity instanceof FamilySangam && !((FamilySangam) activity).betNumbers.isEmpty()) {
            FamilySangam host = (FamilySangam) activity;
            open(market, host.betNumbers, host.betAmounts, host.betTypes);
            return;
        }
        if (openPana.getText().toString().isEmpty() || closePana.getText().toString().isEmpty() || amount.getText().toString().isEmpty()) {
            // If any field is empty, it returns with no dialog and no message.
            return;
        }
        ArrayList<String> numbers = new ArrayList<>();
        ArrayList<String> amounts = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        // Joins both panas into one bet number, for example "123" and "456" become "123 - 456".
        numbers.add(openPana.getText().toString() + " - " + closePana.getText().toString());
        amounts.add(amount.getText().toString());
        types.add(session);
        open(market, numbers, amounts, types);
    }

    private void open(String market, ArrayList numbers, ArrayList amounts, ArrayList types) {
        // An empty bet list opens nothing and keeps the previous fields.
        if (numbers.isEmpty()) {
            return;
        }
        this.market = market;
        // Copies the lists, so later edits on the betting screen do not change the bets being
        // confirmed.
        this.numbers = new ArrayList<>(numbers);
        this.amounts = new ArrayList<>(amounts);
        this.types = new ArrayList<>(types);
        // Each amount must parse as an int. For example, "10" and "25" give a total of 35.
        int total = 0;
        for (Object amount : amounts) {
            total += Integer.parseInt(amount.toString());
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
        // Kept in fields so they stay reachable after open() returns. submit() passes
        // buttonsLayout as the clicked view.
        detailsLayout = view.findViewById(R.id.details_layout);
        buttonsLayout = view.findViewById(R.id.buttons_layout);
        loadingLayout = view.findViewById(R.id.loading_layout);
        loadingAnimation = view.findViewById(R.id.loading_animation);
        ((TextView) view.findViewById(R.id.title)).setText(market);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new SingleBetsConfirmAdapter(this.numbers, this.amounts, this.types));
        ((TextView) view.findViewById(R.id.total_bid)).setText(String.valueOf(numbers.size()));
        ((TextView) view.findViewById(R.id.total_amount)).setText(String.valueOf(total));
        ((TextView) view.findViewById(R.id.before_deduction)).setText(AppConstants.getWalletDisplay(activity));
        ((TextView) view.findViewById(R.id.after_deduction)).setText(AppConstants.getWalletAfterDeduction(activity, total));
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(2, this));
        // Cancelable, so back or an outside tap closes it without placing bets.
        dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(true).create();
        dialog.show();
    }

    /** Places the listed bets. */
    public void submit() {
        // Calls the listener's onClick directly, using the copies stored by the last open(). The
        // game argument is always empty here.
        new BetConfirmClickListener(this, numbers, amounts, types, activity, "", market).onClick(buttonsLayout);
    }

    public void dismiss() {
        // dialog is null until open() has shown one.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
