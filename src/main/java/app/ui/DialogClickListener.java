/*
 * Shared click handler whose kind decides both the types that target and dialog are cast to and
 * the action taken. Kinds 0 to 3 and 5 to 7 dismiss an AlertDialog and launch LockScreen through
 * the host's lockLauncher. Kind 4 copies a string into the deposit amount field, and every other
 * kind dismisses the confirm dialog and posts a withdraw request with Volley. The caller must pass
 * objects that match the kind, or the casts throw ClassCastException.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.janta555.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.TransferCoin;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.games;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.played;
import com.evveza.androidmatkaa.withdraw;
import com.evveza.androidmatkaa.withdraw.WithdrawClickListener;

public final class DialogClickListener implements View.OnClickListener {

    public final int   kind;
    /**
     * An activity for kinds 0 to 7, but a withdraw.WithdrawClickListener for the default branch.
     */
    public final Object target;
    /**
     * An AlertDialog for every kind except 4, where it is the text placed into the amount field.
     */
    public final Object dialog;

    public DialogClickListener(final Object activity, int kind, Object dialog) {
        this.kind   = kind;
        this.target = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0: {
                CrossingJodi activity = (CrossingJodi) target;
                AlertDialog alertDialog = (AlertDialog) dialog; 
                // The dialog is closed before LockScreen opens. When the PIN passes,
                // PinTextWatcher returns RESULT_OK with result "lock_passed" to lockLauncher's
                // callback.
                alertDialog.dismiss();
                activity.lockLauncher.launch(
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 1: { 
                // Cases 1, 2, 3, 5, 6 and 7 repeat kind 0's steps and differ only in the activity
                // class that target is cast to.
                SpMotor activity = (SpMotor) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                activity.lockLauncher.launch(    
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 2: { 
                TransferCoin activity = (TransferCoin) target;
                AlertDialog alertDialog = (AlertDialog) dialog; 
                alertDialog.dismiss();
                activity.lockLauncher.launch(     
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 3: { 
                choice_pana_spdp activity = (choice_pana_spdp) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                activity.lockLauncher.launch(    
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 4: {
                // Here dialog holds the amount text itself, so a tap fills the amount field and
                // nothing is dismissed.
                deposit_money activity = (deposit_money) target;
                ((EditText) activity.findViewById(R.id.amount)).setText((String) dialog);
                break;
            }

            case 5: { 
                games activity = (games) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                activity.lockLauncher.launch( 
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 6: { 
                passbook activity = (passbook) target;
                AlertDialog alertDialog = (AlertDialog) dialog; 
                alertDialog.dismiss();
                activity.lockLauncher.launch(     
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            case 7: { 
                played activity = (played) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                activity.lockLauncher.launch(
                    new Intent(activity, LockScreen.class)
                );
                break;
            }

            default: { 
                // In this branch target is the withdraw screen's click listener, and the activity
                // is reached through its activity field.
                WithdrawClickListener withdrawListener = (WithdrawClickListener) target;
                Dialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                withdraw activity = withdrawListener.activity;
                // The progress dialog is stored on the activity rather than in a local, so it can
                // still be reached after onClick returns.
                activity.progressDialog = new ProgressDialogHelper(activity);
                activity.progressDialog.show();
                RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
                String apiUrl = AppConstants.apiUrl;
                Log.e("url", apiUrl + "withdraw");
                // Replies go to WithdrawDialogController and failures to WithdrawErrorListener,
                // and both are built around the same activity.
                Request<String> request = new WithdrawRequest(
                        activity,
                        androidx.fragment.app.ViewHelpers.concat(apiUrl, "withdraw"),
                        new WithdrawDialogController(activity),
                        new WithdrawErrorListener(activity)
                );
                // Initial timeout 0 ms, with Volley's default retry count and backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Adding the request to the queue starts it; Volley runs it off the main thread
                // and delivers the callbacks on the main thread.
                queue.add(request);
            }
        }
    }

}
