/*
 * Volley error handler that prints the error's stack trace and shows a short toast asking the user
 * to check their internet connection, whatever kind of error arrived.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorToastListener implements Response.ErrorListener {
    public final Context context;

    public ErrorToastListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(this.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
