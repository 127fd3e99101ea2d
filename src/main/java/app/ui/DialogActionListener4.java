package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.biometric.BiometricPrompt;

import com.janta555.R;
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

/**
 * One click listener shared by many screens; kind selects the action and fixes the runtime types
 * target and extra must have, so a wrong pairing fails with ClassCastException.
 */
public final class DialogActionListener4 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // Lock-screen cases share one pattern: dismiss the dialog first, then launch the lock
            // screen through the screen's own launcher so its result comes back there.
            case 0:
                AllinOne allinOne = (AllinOne) this.target;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                alertDialog.dismiss();
                Intent intent = new Intent(allinOne, LockScreen.class);
                allinOne.lockScreenLauncher.B(intent);
                return;

            case 1:
                BetConfirmView betConfirmView = (BetConfirmView) this.target;
                Context context = (Context) this.extra;
                betConfirmView.dismiss();
                ((Activity) context).onBackPressed();
                return;

            case 2:
                FamilySangam familySangam = (FamilySangam) this.target;
                AlertDialog alertDialog2 = (AlertDialog) this.extra;
                alertDialog2.dismiss();
                Intent intent2 = new Intent(familySangam, LockScreen.class);
                familySangam.lockScreenLauncher.B(intent2);
                return;

            case 3:
                GameHistory gameHistory = (GameHistory) this.target;
                AlertDialog alertDialog3 = (AlertDialog) this.extra;
                alertDialog3.dismiss();
                Intent intent3 = new Intent(gameHistory, LockScreen.class);
                gameHistory.lockScreenLauncher.B(intent3);
                // Unlike most lock-screen cases, this screen also finishes itself after starting
                // the lock screen.
                gameHistory.finish();
                return;

            case 4:
                // show the biometric prompt through its fragment
                BiometricPrompt prompt = (BiometricPrompt) this.target;
                BiometricPrompt.d_2 promptInfo = (BiometricPrompt.d_2) this.extra;
                if (promptInfo != null) {
                    // Authentication is refused, with a log only, when there is no fragment
                    // manager or state has been saved, since a fragment transaction then would
                    // throw.
                    androidx.fragment.app.y fragmentManager = prompt.a;
                    if (fragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                        return;
                    }
                    if (fragmentManager.O()) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                        return;
                    }
                    androidx.fragment.app.y fragmentManager2 = prompt.a;
                    // An existing biometric fragment is reused by tag; only when none exists is
                    // one added and committed at once, so it is attached before the prompt state
                    // is set below.
                    androidx.biometric.e biometricFragment = (androidx.biometric.e) fragmentManager2.E("androidx.biometric.BiometricFragment");
                    if (biometricFragment == null) {
                        biometricFragment = new androidx.biometric.e();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager2);
                        transaction.e(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                        transaction.d(true);
                        fragmentManager2.y(true);
                        fragmentManager2.F();
                    }
                    androidx.fragment.app.q_2 hostActivity = biometricFragment.i();
                    if (hostActivity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        return;
                    }
                    // Prompt info is stored on the shared view model, and the previous crypto
                    // object cleared, before any prompt is shown.
                    androidx.biometric.s_2 viewModel = biometricFragment.i0;
                    viewModel.f = promptInfo;
                    viewModel.g = null;
                    // When Y() is true, the device credential label is set as well; otherwise any
                    // old label is cleared.
                    if (biometricFragment.Y()) {
                        biometricFragment.i0.k = biometricFragment.u(R.string.confirm_device_credential_password);
                    } else {
                        biometricFragment.i0.k = null;
                    }
                    // When Y() holds and the q_2 check returns non-zero, a0() is used instead of
                    // the normal prompt.
                    if (biometricFragment.Y() && new androidx.biometric.q_2(new androidx.biometric.q_2.c_2(hostActivity)).a() != 0) {
                        biometricFragment.i0.n = true;
                        biometricFragment.a0();
                        return;
                    } else if (biometricFragment.i0.p) {
                        biometricFragment.h0.postDelayed(new androidx.biometric.e.g_2(biometricFragment), 600L);
                        return;
                    } else {
                        biometricFragment.f0();
                        return;
                    }
                } else {
                    // Null prompt info is a caller error and throws instead of failing quietly.
                    throw new IllegalArgumentException("PromptInfo cannot be null.");
                }

            case 5:
                SpDpTp spDpTp = (SpDpTp) this.target;
                AlertDialog alertDialog4 = (AlertDialog) this.extra;
                alertDialog4.dismiss();
                Intent intent4 = new Intent(spDpTp, LockScreen.class);
                spDpTp.lockScreenLauncher.B(intent4);
                return;

            case 6:
                Wallet wallet = (Wallet) this.target;
                AlertDialog alertDialog5 = (AlertDialog) this.extra;
                alertDialog5.dismiss();
                Intent intent5 = new Intent(wallet, LockScreen.class);
                wallet.lockScreenLauncher.B(intent5);
                return;

            case 7:
                WithdrawDetails withdrawDetails = (WithdrawDetails) this.target;
                AlertDialog alertDialog6 = (AlertDialog) this.extra;
                alertDialog6.dismiss();
                Intent intent6 = new Intent(withdrawDetails, LockScreen.class);
                withdrawDetails.lockScreenLauncher.B(intent6);
                return;

            case 8:
                bazar bazar = (bazar) this.target;
                AlertDialog alertDialog7 = (AlertDialog) this.extra;
                alertDialog7.dismiss();
                Intent intent7 = new Intent(bazar, LockScreen.class);
                bazar.lockScreenLauncher.B(intent7);
                return;

            case 9:
                charts charts = (charts) this.target;
                AlertDialog alertDialog8 = (AlertDialog) this.extra;
                alertDialog8.dismiss();
                Intent intent8 = new Intent(charts, LockScreen.class);
                charts.lockScreenLauncher.B(intent8);
                return;

            case 10:
                game_Rates game_rates = (game_Rates) this.target;
                AlertDialog alertDialog9 = (AlertDialog) this.extra;
                alertDialog9.dismiss();
                Intent intent9 = new Intent(game_rates, LockScreen.class);
                game_rates.lockScreenLauncher.B(intent9);
                // This screen, like cases 3 and 19, also closes itself after starting the lock
                // screen.
                game_rates.finish();
                return;

            case 11:
                jodi_bulk jodi_bulk = (jodi_bulk) this.target;
                AlertDialog alertDialog10 = (AlertDialog) this.extra;
                alertDialog10.dismiss();
                Intent intent10 = new Intent(jodi_bulk, LockScreen.class);
                jodi_bulk.lockScreenLauncher.B(intent10);
                return;

            case 12:
                ledger ledger = (ledger) this.target;
                AlertDialog alertDialog11 = (AlertDialog) this.extra;
                alertDialog11.dismiss();
                Intent intent11 = new Intent(ledger, LockScreen.class);
                ledger.lockScreenLauncher.B(intent11);
                return;

            case 13:
                my_bids my_bids = (my_bids) this.target;
                AlertDialog alertDialog12 = (AlertDialog) this.extra;
                alertDialog12.dismiss();
                Intent intent12 = new Intent(my_bids, LockScreen.class);
                my_bids.lockScreenLauncher.B(intent12);
                return;

            case 14:
                rate rate = (rate) this.target;
                AlertDialog alertDialog13 = (AlertDialog) this.extra;
                alertDialog13.dismiss();
                Intent intent13 = new Intent(rate, LockScreen.class);
                rate.lockScreenLauncher.B(intent13);
                return;

            case 15:
                single_panna_bulk single_panna_bulk = (single_panna_bulk) this.target;
                AlertDialog alertDialog14 = (AlertDialog) this.extra;
                alertDialog14.dismiss();
                Intent intent14 = new Intent(single_panna_bulk, LockScreen.class);
                single_panna_bulk.lockScreenLauncher.B(intent14);
                return;

            case 16:
                starline_games starline_games = (starline_games) this.target;
                AlertDialog alertDialog15 = (AlertDialog) this.extra;
                alertDialog15.dismiss();
                Intent intent15 = new Intent(starline_games, LockScreen.class);
                starline_games.lockScreenLauncher.B(intent15);
                return;

            case 17:
                starline_markets starline_markets = (starline_markets) this.target;
                AlertDialog alertDialog16 = (AlertDialog) this.extra;
                alertDialog16.dismiss();
                Intent intent16 = new Intent(starline_markets, LockScreen.class);
                starline_markets.lockScreenLauncher.B(intent16);
                return;

            case 18:
                transactions transactions = (transactions) this.target;
                AlertDialog alertDialog17 = (AlertDialog) this.extra;
                alertDialog17.dismiss();
                Intent intent17 = new Intent(transactions, LockScreen.class);
                transactions.lockScreenLauncher.B(intent17);
                return;

            case 19:
                videos_nav videos_nav = (videos_nav) this.target;
                AlertDialog alertDialog18 = (AlertDialog) this.extra;
                alertDialog18.dismiss();
                Intent intent18 = new Intent(videos_nav, LockScreen.class);
                videos_nav.lockScreenLauncher.B(intent18);
                videos_nav.finish();
                return;

            // Any kind outside 0 to 19 is treated as the exit prompt: dismiss and finish that
            // helper's activity.
            default:
                ExitPromptHelper exitPromptHelper = (ExitPromptHelper) this.target;
                AlertDialog alertDialog19 = (AlertDialog) this.extra;
                alertDialog19.dismiss();
                exitPromptHelper.activity.finish();
                return;
        }
    }

    public DialogActionListener4(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }
}
