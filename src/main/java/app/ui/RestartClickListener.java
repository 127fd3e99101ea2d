package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evveza.androidmatkaa.MainActivity;

/**
 * Dialog button that restarts at MainActivity and closes the manual request screen.
 */
public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final ManualRequestResponseListener owner;

    public RestartClickListener(ManualRequestResponseListener listener) {
        this.owner = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.manualRequest.getApplicationContext(), (Class<?>) MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP, so the old screens are cleared.
        intent.addFlags(335544320);
        intent.addFlags(268435456);
        ManualRequestResponseListener listener = this.owner;
        listener.manualRequest.startActivity(intent);
        listener.manualRequest.finish();
    }
}
