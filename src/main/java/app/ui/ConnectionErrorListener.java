package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Generic network error handler that dismisses through a helper rather than a screen field, so any
 * context can use it.
 */
public final class ConnectionErrorListener implements k4.p_2.a_2 {

    public final ProgressDialogHelper callback;
    public final Context context;

    @Override
    public final void a(k4.t_2 error) {
        // The stack trace is only logged; the toast is all the user sees.
        error.printStackTrace();
        this.callback.dismiss();
        Toast.makeText(this.context, "Check your internet connection", 0).show();
    }

    public ConnectionErrorListener(ProgressDialogHelper progressDialogHelper, Context context2) {
        this.callback = progressDialogHelper;
        this.context = context2;
    }
}
