/*
 * Handles the manual request screen's server reply. It dismisses the loading dialog and parses the
 * body as JSON. When "success" is true, the "msg" text is shown in a cancelable dialog whose Okay
 * button is handled by a RestartClickListener built from this listener; otherwise "msg" is shown
 * as a short toast. A body that fails to parse, or that lacks a key read here, goes to
 * AppConstants.showErrorDialog instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.manual_request;

import org.json.JSONException;
import org.json.JSONObject;

public final class ManualRequestResponseListener
        implements Response.Listener<String>
{
    public final manual_request manualRequest;

    public ManualRequestResponseListener( manual_request manualRequest )
    {
        this.manualRequest = manualRequest;
    }

    @Override
    public void onResponse( String response )
    {
        Log.e("edsa", "efsdc"+response);
        manual_request manualRequest = this.manualRequest;
        manualRequest.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws JSONException when "success" is missing or not a boolean, which
            // sends the reply to the catch block below instead of showing the toast.
            if (json.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(manualRequest);
                builder.setMessage(json.getString("msg"));
                builder.setCancelable(true);
                builder.setNegativeButton("Okay", new RestartClickListener(this));
                builder.create().show();
                return;
            }
            Toast.makeText(manualRequest.getApplicationContext(), json.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            try {
                // A body that cannot be parsed here also fails in this second parse and gets the
                // unknown-error dialog.
                AppConstants.showErrorDialog(manualRequest, new JSONObject(response));
            } catch (JSONException e2) {
                AppConstants.showErrorDialog(manualRequest, new JSONObject());
            }
            e.printStackTrace();
            manualRequest.loadingDialog.dismiss();
        }
    }
}
