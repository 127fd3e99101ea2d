package app.handlers;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley error listener; kind 16 = chat file upload failed: close the upload dialog and tell the user. */
public final class ErrorHandlerDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorHandlerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // kind is not read; target must be the upload ProgressDialog.
        ProgressDialog dialog = (ProgressDialog) target;
        dialog.dismiss();
        // The toast uses the dialog's context, so it needs no activity reference.
        Toast.makeText(dialog.getContext(), "Upload failed, check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
