package app.ui;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.evveza.androidmatkaa.manual_request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the manual-request result: a dialog on success, a toast with the message otherwise.
 */
public final class ManualRequestResponseListener
        implements k4.p_2.b_2
{
    public final manual_request manualRequest;

    public ManualRequestResponseListener( manual_request manualRequest )
    {
        this.manualRequest = manualRequest;
    }

    @Override
    public void e( Object response )
    {
        String str1 = (String) response;
        Log.e("edsa", "efsdc"+str1);
        manual_request manualRequest = this.manualRequest;
        manualRequest.loadingDialog.hideDialog();
        try {
            JSONObject jSONObject = new JSONObject(str1);
            // A missing "success" or "msg" key throws JSONException and goes to the shared error
            // handler.
            if (jSONObject.getBoolean("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(manualRequest);
                builder.setMessage(jSONObject.getString("msg"));
                builder.setCancelable(true);
                // The dialog returns early so the failure toast below is not shown as well.
                builder.setNegativeButton("Okay", new RestartClickListener(this));
                builder.create().show();
                return;
            }
            Toast.makeText(manualRequest.getApplicationContext(), jSONObject.getString("msg"), 0).show();
        } catch (JSONException e) {
            String str = AppUtils.prefsName;
            try {
                // A body that cannot be parsed here also fails in this second parse and becomes a
                // RuntimeException.
                AppUtils.handleErrorResponse(manualRequest, new JSONObject(str1));
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
            e.printStackTrace();
            manualRequest.loadingDialog.hideDialog();
        }
    }
}
