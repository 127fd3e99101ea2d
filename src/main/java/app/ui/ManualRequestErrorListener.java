package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.manual_request;

/**
 * Network failure for manual requests: hides loading and shows a connection message.
 */
public final class ManualRequestErrorListener
        implements k4.p_2.a_2
{
    public final manual_request manualRequest;

    public ManualRequestErrorListener( manual_request manualRequest )
    {
        this.manualRequest = manualRequest;
    }

    @Override
    public void a( k4.t_2 error )
    {
        // The loading dialog is hidden on every failure so the screen does not stay blocked.
        error.printStackTrace();
        manual_request manualRequest = this.manualRequest;
        manualRequest.loadingDialog.hideDialog();
        Toast.makeText( manualRequest , "Check your internet connection" , 0 ).show();
    }
}
