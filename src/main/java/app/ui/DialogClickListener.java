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

/**
 * kind picks both the type of target and the type of dialog. A mismatched pair throws
 * ClassCastException on the cast.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int   kind;
    public final Object target;
    public final Object dialog;

    public DialogClickListener(final Object activity, int kind, Object dialog) {
        this.kind   = kind;
        this.target = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            // Cases 0–3 and 5–7 dismiss the dialog before they launch LockScreen through the
            // target's lockLauncher.
            case 0: {
                CrossingJodi adp0 = (CrossingJodi) target;
                AlertDialog a0 = (AlertDialog) dialog; 
                a0.dismiss();
                adp0.lockLauncher.launch(
                    new Intent(adp0, LockScreen.class)
                );
                break;
            }

            case 1: { 
                SpMotor adp1 = (SpMotor) target;
                AlertDialog a1 = (AlertDialog) dialog;
                a1.dismiss();
                adp1.lockLauncher.launch(    
                    new Intent(adp1, LockScreen.class)
                );
                break;
            }

            case 2: { 
                TransferCoin adp2 = (TransferCoin) target;
                AlertDialog a2 = (AlertDialog) dialog; 
                a2.dismiss();
                adp2.lockLauncher.launch(     
                    new Intent(adp2, LockScreen.class)
                );
                break;
            }

            case 3: { 
                choice_pana_spdp adp3 = (choice_pana_spdp) target;
                AlertDialog a3 = (AlertDialog) dialog;
                a3.dismiss();
                adp3.lockLauncher.launch(    
                    new Intent(adp3, LockScreen.class)
                );
                break;
            }

            // Here dialog is not a dialog. It holds the amount string that is copied into the
            // amount field.
            case 4: {
                deposit_money adp4 = (deposit_money) target;
                ((EditText) adp4.findViewById(R.id.amount)).setText((String) dialog);
                break;
            }

            case 5: { 
                games adp5 = (games) target;
                AlertDialog a5 = (AlertDialog) dialog;
                a5.dismiss();
                adp5.lockLauncher.launch( 
                    new Intent(adp5, LockScreen.class)
                );
                break;
            }

            case 6: { 
                passbook adp6 = (passbook) target;
                AlertDialog a6 = (AlertDialog) dialog; 
                a6.dismiss();
                adp6.lockLauncher.launch(     
                    new Intent(adp6, LockScreen.class)
                );
                break;
            }

            case 7: { 
                played adp7 = (played) target;
                AlertDialog a7 = (AlertDialog) dialog;
                a7.dismiss();
                adp7.lockLauncher.launch(
                    new Intent(adp7, LockScreen.class)
                );
                break;
            }

            // Any unlisted kind is treated as the withdraw confirmation. The target must be a
            // WithdrawClickListener.
            default: { 
                WithdrawClickListener adp8 = (WithdrawClickListener) target;
                Dialog d7 = (AlertDialog) dialog;
                d7.dismiss();
                withdraw w = adp8.activity;
                // The progress dialog is stored on the activity so the response and error
                // listeners can close it.
                w.progressDialog = new ProgressDialogHelper(w);
                w.progressDialog.show();
                RequestQueue queue = Volley.newRequestQueue(w.getApplicationContext());
                String apiUrl = AppConstants.apiUrl;
                Log.e("url", apiUrl + "withdraw");
                Request<String> request = new WithdrawRequest(
                        w,
                        androidx.fragment.app.t0_2.i(apiUrl, "withdraw"),
                        new WithdrawDialogController(w),
                        new WithdrawErrorListener(w)
                );
                // The same request object is configured here before it is queued.
                request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
            }
        }
    }

}
