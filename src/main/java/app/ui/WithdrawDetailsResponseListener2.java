package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.evveza.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the withdraw-details response and hides the loading dialog before parsing.
 */
public final class WithdrawDetailsResponseListener2
        implements Response.Listener<String>
{
    public final WithdrawDetails details;

    public WithdrawDetailsResponseListener2( WithdrawDetails details )
    {
        this.details = details;
    }

    @Override
    public void onResponse( String response )
    {

        Log.e( "aas" , response );

        WithdrawDetails details = this.details;
        details.progressDialog.dismiss();

        // If handleResponse fails on JSON, the same body is parsed again for the shared error
        // handler; a body that is not JSON at all gets the unknown-error dialog.
        try
        {
            details.handleResponse( new JSONObject( response ) );

        } catch ( JSONException e )
        {
            e.printStackTrace();
            try
            {
                AppConstants.showErrorDialog(details,new JSONObject( response ) );
            } catch ( JSONException e2 )
            {
                AppConstants.showErrorDialog( details , new JSONObject() );
            }
            details.progressDialog.dismiss();
        }
    }
}
