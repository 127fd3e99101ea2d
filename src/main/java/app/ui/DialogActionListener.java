/*
 * Acts as the confirm-button handler for alert dialogs on many screens, with an integer action
 * choosing what happens once the dialog is dismissed. Action 0 sends the pending bet for a
 * BettingGroup screen. Action 5 clears stored data and opens the splash screen, and action 7
 * closes the task's screens. The remaining actions open the lock screen through the host screen's
 * own launcher. The target is cast to the type its action expects, so the two must be paired
 * correctly when the listener is built.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.evveza.androidmatkaa.BettingGroup;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.DepositHistory;
import com.evveza.androidmatkaa.GameSelection;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.halfsangam;
import com.evveza.androidmatkaa.splash;
import com.evveza.androidmatkaa.withdraw;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 have their own case, and any other value falls
     * to the withdraw branch.
     */
    public final int action;
    public final AlertDialog dialog;
    /**
     * Holds the host object. Its runtime type must match the action, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogActionListener(Object target, AlertDialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Shortcut for action 5, where any Context works as the target.
     */
    public DialogActionListener(AlertDialog dialog, Context context) {
        this.action = 5;
        this.dialog = dialog;
        this.target = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AlertDialog dialog = this.dialog;
        Object target = this.target;
        switch (action) {
            case 0:
                BettingGroup.SubmitClickListener submitListener = (BettingGroup.SubmitClickListener) target;
                dialog.dismiss();
                BettingGroup group = submitListener.group;
                // A fresh progress dialog replaces any earlier one on the group screen and is
                // shown while the bet is sent.
                group.progressDialog = new ProgressDialogHelper(group);
                group.progressDialog.show();
                // A new request queue is built on every submission. The request takes the group's
                // bet URL and reports to BidResponseListener or BetErrorListener.
                RequestQueue queue = Volley.newRequestQueue(group.getApplicationContext());
                BettingRequest request = new BettingRequest(group, group.betUrl, new BidResponseListener(group), new BetErrorListener(group));
                // A retry policy with a 0 ms initial timeout replaces the queue's default one for
                // this bet post.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
                return;
            case 1:
                DelhiGames delhiGames = (DelhiGames) target;
                dialog.dismiss();
                Intent intent = new Intent(delhiGames, LockScreen.class);
                delhiGames.lockScreenLauncher.launch(intent);
                // Actions 1 and 4 also finish the host screen after launching the lock screen. The
                // other lock-screen actions leave their host open.
                delhiGames.finish();
                return;
            case 2:
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) target;
                dialog.dismiss();
                Intent intent2 = new Intent(delhiJodiMarkets, LockScreen.class);
                delhiJodiMarkets.lockScreenLauncher.launch(intent2);
                return;
            case 3:
                DepositHistory depositHistory = (DepositHistory) target;
                dialog.dismiss();
                Intent intent3 = new Intent(depositHistory, LockScreen.class);
                depositHistory.lockScreenLauncher.launch(intent3);
                return;
            case 4:
                GameSelection gameSelection = (GameSelection) target;
                dialog.dismiss();
                Intent intent4 = new Intent(gameSelection, LockScreen.class);
                gameSelection.lockScreenLauncher.launch(intent4);
                gameSelection.finish();
                return;
            case 5:
                Context context = (Context) target;
                dialog.dismiss();
                // Clearing the preferences removes the stored session, mobile and login values
                // before the splash screen starts.
                context.getSharedPreferences("cuevasoft", 0).edit().clear().apply();
                context.startActivity(new Intent(context, splash.class));
                return;
            case 6:
                digit_based_jodi digitBasedJodi = (digit_based_jodi) target;
                dialog.dismiss();
                Intent intent5 = new Intent(digitBasedJodi, LockScreen.class);
                digitBasedJodi.lockScreenLauncher.launch(intent5);
                return;
            case 7:
                game_Rates gameRates = (game_Rates) target;
                dialog.dismiss();
                // finishAffinity closes this screen and every screen below it in the same task.
                gameRates.finishAffinity();
                return;
            case 8:
                group_jodi groupJodi = (group_jodi) target;
                dialog.dismiss();
                Intent intent6 = new Intent(groupJodi, LockScreen.class);
                groupJodi.lockScreenLauncher.launch(intent6);
                return;
            case 9:
                halfsangam halfSangam = (halfsangam) target;
                dialog.dismiss();
                Intent intent7 = new Intent(halfSangam, LockScreen.class);
                halfSangam.lockScreenLauncher.launch(intent7);
                return;
            // Any action value not listed above, including 10 and negative numbers, is treated as
            // the withdraw screen.
            default:
                withdraw withdrawActivity = (withdraw) target;
                dialog.dismiss();
                Intent intent8 = new Intent(withdrawActivity, LockScreen.class);
                withdrawActivity.lockScreenLauncher.launch(intent8);
                return;
        }
    }
}
