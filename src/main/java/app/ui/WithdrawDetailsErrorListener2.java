package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.WithdrawDetails;

/**
 * Network failure for withdraw details: hides loading and shows a connection message.
 */
public final class WithdrawDetailsErrorListener2
        implements k4.p_2.a_2
{
    public final WithdrawDetails details;

    public WithdrawDetailsErrorListener2( WithdrawDetails details )
    {
        this.details = details;
    }

    @Override
    public void a( k4.t_2 error )
    {
        // The loading dialog is hidden on every failure so the screen does not stay blocked.
        error.printStackTrace();
        WithdrawDetails details = this.details;
        details.loadingDialog.hideDialog();
        Toast.makeText( details , "Check your internet connection" , 0 ).show();
    }
}
