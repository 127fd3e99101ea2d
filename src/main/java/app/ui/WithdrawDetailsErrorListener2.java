/*
 * Handles a failed Volley request on the withdraw details screen. It prints the error, dismisses
 * the screen's progress dialog and shows a connection toast; the duration 0 is Toast.LENGTH_SHORT.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evveza.androidmatkaa.WithdrawDetails;

public final class WithdrawDetailsErrorListener2
        implements Response.ErrorListener
{
    public final WithdrawDetails details;

    public WithdrawDetailsErrorListener2( WithdrawDetails details )
    {
        this.details = details;
    }

    @Override
    public void onErrorResponse( VolleyError error )
    {
        error.printStackTrace();
        WithdrawDetails details = this.details;
        details.progressDialog.dismiss();
        Toast.makeText( details , "Check your internet connection" , 0 ).show();
    }
}
