/*
 * Handles the place-bet reply. It closes the progress dialog first; when "success" reads "1", it
 * stores the returned wallet value under "wallet" in the "cuevasoft" preferences, opens thankyou
 * and finishes the current activity. Any other value shows the server's "msg" as a toast.
 */
package handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evveza.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ProgressDialogHelper;

/** Reply of the jodi_betting place-bet request: success opens thankyou, otherwise the server message is shown. */
public final class DialogResponseCallback implements Response.Listener<String> {
    public final ProgressDialogHelper progressDialog;
    public final int kind;
    public final Context context;

    public DialogResponseCallback(ProgressDialogHelper progressDialog, int kind, Context context) {
        this.progressDialog = progressDialog;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the dialog also closes when the reply is not valid JSON.
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // success is compared as text, so a JSON number 1 or the string "1" passes, while true
            // reads as "true" and fails.
            if (json.getString("success").equals("1")) {
                context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("wallet", json.getString("wallet")).apply();
                context.startActivity(new Intent(context, thankyou.class));
                ((Activity) context).finish();
                return;
            }
            Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
