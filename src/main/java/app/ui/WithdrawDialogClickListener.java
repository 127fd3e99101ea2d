/*
 * Handles the withdraw dialog's button. It dismisses the dialog, opens WithdrawRequests in a new
 * task with the "type" extra set to "withdraw", and then finishes the controller's activity so it
 * is removed from the back stack.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.WithdrawRequests;

public final class WithdrawDialogClickListener
        implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final WithdrawDialogController parent;

    public WithdrawDialogClickListener( WithdrawDialogController parent , AlertDialog alertDialog )
    {
        this.parent = parent;
        dialog = alertDialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.dismiss();
        WithdrawDialogController controller = parent;
        controller.activity.startActivity( new Intent( controller.activity , WithdrawRequests.class ).putExtra( "type" , "withdraw" ).setFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) );
        controller.activity.finish();
    }
}
