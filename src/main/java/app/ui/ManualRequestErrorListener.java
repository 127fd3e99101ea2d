/*
 * Handles a failed Volley request on the manual request screen. It prints the stack trace,
 * dismisses the screen's loading dialog and shows a short connection toast, whatever caused the
 * error.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.manual_request;

public final class ManualRequestErrorListener
        implements Response.ErrorListener
{
    public final manual_request manualRequest;

    public ManualRequestErrorListener( manual_request manualRequest )
    {
        this.manualRequest = manualRequest;
    }

    @Override
    public void onErrorResponse( VolleyError error )
    {
        error.printStackTrace();
        manual_request manualRequest = this.manualRequest;
        manualRequest.loadingDialog.dismiss();
        Toast.makeText( manualRequest , "Check your internet connection" , Toast.LENGTH_SHORT ).show();
    }
}
