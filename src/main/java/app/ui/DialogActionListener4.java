/*
 * One click handler shared by many dialogs. It switches on kind, then casts target and extra to
 * the types that kind expects. Most kinds receive a screen and its AlertDialog: they close the
 * dialog and launch LockScreen through that screen's lockScreenLauncher. Kinds 3, 10 and 19 also
 * finish the screen. Kind 1 closes a BetConfirmView and goes back. Kind 4 starts biometric
 * authentication. Any other kind closes the dialog and finishes an ExitPromptHelper's activity. A
 * target or extra of the wrong type fails with ClassCastException only at click time.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.BetConfirmView;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.SpDpTp;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.bazar;
import com.evveza.androidmatkaa.charts;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.ledger;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.rate;
import com.evveza.androidmatkaa.single_panna_bulk;
import com.evveza.androidmatkaa.starline_games;
import com.evveza.androidmatkaa.starline_markets;
import com.evveza.androidmatkaa.transactions;
import com.evveza.androidmatkaa.videos_nav;

public final class DialogActionListener4 implements View.OnClickListener {

    /**
     * Values 0 to 19 select a specific screen. Every other value, including negatives, takes the
     * default branch.
     */
    public final int kind;
    /**
     * The runtime type depends on kind: a screen, a BetConfirmView, a BiometricPrompt or an
     * ExitPromptHelper.
     */
    public final Object target;
    /**
     * The runtime type depends on kind: an AlertDialog, an Activity for kind 1, or a PromptInfo
     * for kind 4.
     */
    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AllinOne allinOne = (AllinOne) this.target;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                // The dialog is closed first so it is no longer showing when the screen is
                // returned to.
                alertDialog.dismiss();
                Intent intent = new Intent(allinOne, LockScreen.class);
                allinOne.lockScreenLauncher.launch(intent);
                return;

            case 1:
                BetConfirmView betConfirmView = (BetConfirmView) this.target;
                // Typed as Context, but the cast below requires an Activity at runtime.
                Context context = (Context) this.extra;
                // The confirm view is dismissed before the back press, so it is gone before the
                // activity handles back.
                betConfirmView.dismiss();
                ((Activity) context).onBackPressed();
                return;

            case 2:
                FamilySangam familySangam = (FamilySangam) this.target;
                AlertDialog alertDialog2 = (AlertDialog) this.extra;
                alertDialog2.dismiss();
                Intent intent2 = new Intent(familySangam, LockScreen.class);
                familySangam.lockScreenLauncher.launch(intent2);
                return;

            case 3:
                GameHistory gameHistory = (GameHistory) this.target;
                AlertDialog alertDialog3 = (AlertDialog) this.extra;
                alertDialog3.dismiss();
                Intent intent3 = new Intent(gameHistory, LockScreen.class);
                gameHistory.lockScreenLauncher.launch(intent3);
                // Unlike most kinds, GameHistory finishes right after launching, so the user does
                // not return to it from the lock screen.
                gameHistory.finish();
                return;

            case 4:
                // show the biometric prompt
                BiometricPrompt prompt = (BiometricPrompt) this.target;
                BiometricPrompt.PromptInfo promptInfo = (BiometricPrompt.PromptInfo) this.extra;
                // A null PromptInfo fails here with a clear message instead of being passed to
                // authenticate.
                if (promptInfo != null) {
                    prompt.authenticate(promptInfo);
                    return;
                } else {
                    throw new IllegalArgumentException("PromptInfo cannot be null.");
                }

            case 5:
                SpDpTp spDpTp = (SpDpTp) this.target;
                AlertDialog alertDialog4 = (AlertDialog) this.extra;
                alertDialog4.dismiss();
                Intent intent4 = new Intent(spDpTp, LockScreen.class);
                spDpTp.lockScreenLauncher.launch(intent4);
                return;

            case 6:
                Wallet wallet = (Wallet) this.target;
                AlertDialog alertDialog5 = (AlertDialog) this.extra;
                alertDialog5.dismiss();
                Intent intent5 = new Intent(wallet, LockScreen.class);
                wallet.lockScreenLauncher.launch(intent5);
                return;

            case 7:
                WithdrawDetails withdrawDetails = (WithdrawDetails) this.target;
                AlertDialog alertDialog6 = (AlertDialog) this.extra;
                alertDialog6.dismiss();
                Intent intent6 = new Intent(withdrawDetails, LockScreen.class);
                withdrawDetails.lockScreenLauncher.launch(intent6);
                return;

            case 8:
                bazar bazar = (bazar) this.target;
                AlertDialog alertDialog7 = (AlertDialog) this.extra;
                alertDialog7.dismiss();
                Intent intent7 = new Intent(bazar, LockScreen.class);
                bazar.lockScreenLauncher.launch(intent7);
                return;

            case 9:
                charts charts = (charts) this.target;
                AlertDialog alertDialog8 = (AlertDialog) this.extra;
                alertDialog8.dismiss();
                Intent intent8 = new Intent(charts, LockScreen.class);
                charts.lockScreenLauncher.launch(intent8);
                return;

            case 10:
                game_Rates game_rates = (game_Rates) this.target;
                AlertDialog alertDialog9 = (AlertDialog) this.extra;
                alertDialog9.dismiss();
                Intent intent9 = new Intent(game_rates, LockScreen.class);
                game_rates.lockScreenLauncher.launch(intent9);
                // Like kind 3, the rates screen also finishes after the lock screen is launched.
                game_rates.finish();
                return;

            case 11:
                jodi_bulk jodi_bulk = (jodi_bulk) this.target;
                AlertDialog alertDialog10 = (AlertDialog) this.extra;
                alertDialog10.dismiss();
                Intent intent10 = new Intent(jodi_bulk, LockScreen.class);
                jodi_bulk.lockScreenLauncher.launch(intent10);
                return;

            case 12:
                ledger ledger = (ledger) this.target;
                AlertDialog alertDialog11 = (AlertDialog) this.extra;
                alertDialog11.dismiss();
                Intent intent11 = new Intent(ledger, LockScreen.class);
                ledger.lockScreenLauncher.launch(intent11);
                return;

            case 13:
                my_bids my_bids = (my_bids) this.target;
                AlertDialog alertDialog12 = (AlertDialog) this.extra;
                alertDialog12.dismiss();
                Intent intent12 = new Intent(my_bids, LockScreen.class);
                my_bids.lockScreenLauncher.launch(intent12);
                return;

            case 14:
                rate rate = (rate) this.target;
                AlertDialog alertDialog13 = (AlertDialog) this.extra;
                alertDialog13.dismiss();
                Intent intent13 = new Intent(rate, LockScreen.class);
                rate.lockScreenLauncher.launch(intent13);
                return;

            case 15:
                single_panna_bulk single_panna_bulk = (single_panna_bulk) this.target;
                AlertDialog alertDialog14 = (AlertDialog) this.extra;
                alertDialog14.dismiss();
                Intent intent14 = new Intent(single_panna_bulk, LockScreen.class);
                single_panna_bulk.lockScreenLauncher.launch(intent14);
                return;

            case 16:
                starline_games starline_games = (starline_games) this.target;
                AlertDialog alertDialog15 = (AlertDialog) this.extra;
                alertDialog15.dismiss();
                Intent intent15 = new Intent(starline_games, LockScreen.class);
                starline_games.lockScreenLauncher.launch(intent15);
                return;

            case 17:
                starline_markets starline_markets = (starline_markets) this.target;
                AlertDialog alertDialog16 = (AlertDialog) this.extra;
                alertDialog16.dismiss();
                Intent intent16 = new Intent(starline_markets, LockScreen.class);
                starline_markets.lockScreenLauncher.launch(intent16);
                return;

            case 18:
                transactions transactions = (transactions) this.target;
                AlertDialog alertDialog17 = (AlertDialog) this.extra;
                alertDialog17.dismiss();
                Intent intent17 = new Intent(transactions, LockScreen.class);
                transactions.lockScreenLauncher.launch(intent17);
                return;

            case 19:
                videos_nav videos_nav = (videos_nav) this.target;
                AlertDialog alertDialog18 = (AlertDialog) this.extra;
                alertDialog18.dismiss();
                Intent intent18 = new Intent(videos_nav, LockScreen.class);
                videos_nav.lockScreenLauncher.launch(intent18);
                // Like kinds 3 and 10, the videos screen also finishes after launching.
                videos_nav.finish();
                return;

            default:
                // The fallback does not launch the lock screen; it only closes the dialog and ends
                // the helper's activity.
                ExitPromptHelper exitPromptHelper = (ExitPromptHelper) this.target;
                AlertDialog alertDialog19 = (AlertDialog) this.extra;
                alertDialog19.dismiss();
                // Finishes the activity held by the helper, not the target itself.
                exitPromptHelper.activity.finish();
                return;
        }
    }

    /**
     * The parameter order (target, kind, extra) differs from the field order. No check is made
     * that target and extra match kind.
     */
    public DialogActionListener4(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
