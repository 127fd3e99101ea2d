package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.splash;

/** Close button of the session-expired / blocked dialog: clears the stored login and restarts at splash. */
public final class SessionExpiredCloseListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final Context context;

    public SessionExpiredCloseListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Clears every value in the cuevasoft preferences, not only the session.
        context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
        // The old screens hold the expired session, so splash starts a fresh task.
        Intent intent = new Intent(context, splash.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. The pair leaves splash as the only
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
