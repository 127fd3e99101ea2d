package app.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Generic Volley error callback. It logs the stack trace and shows a short connectivity toast in
 * the given context.
 */
public final class ErrorToastListener implements k4.p_2.a_2 {
    public final Context context;

    public ErrorToastListener(Context context) {
        this.context = context;
    }

    @Override
    public final void a(k4.t_2 volleyError) {
        volleyError.printStackTrace();
        Toast.makeText(this.context, "Check your internet connection", 0).show();
    }
}
