/*
 * Volley error callback that prints the failure's stack trace, closes the loading dialog passed in
 * at construction and shows a short connection toast.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConnectionErrorListener implements Response.ErrorListener {

    public final ProgressDialogHelper loadingDialog;
    public final Context context;

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Closing the dialog here means a failed request never leaves the loading spinner on
        // screen.
        this.loadingDialog.dismiss();
        Toast.makeText(this.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    public ConnectionErrorListener(ProgressDialogHelper progressDialogHelper, Context context) {
        this.loadingDialog = progressDialogHelper;
        this.context = context;
    }
}
