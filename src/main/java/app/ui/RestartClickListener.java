/*
 * Dialog button handler that cancels the dialog, starts MainActivity from its owner's
 * manualRequest screen, and then finishes that screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evveza.androidmatkaa.MainActivity;

public final class RestartClickListener implements DialogInterface.OnClickListener {
    public final ManualRequestResponseListener owner;

    public RestartClickListener(ManualRequestResponseListener listener) {
        this.owner = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The intent is built from the application context and only names MainActivity as the
        // target; it is started through the manualRequest activity.
        Intent intent = new Intent(this.owner.manualRequest.getApplicationContext(), MainActivity.class);
        // The screens above MainActivity are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ManualRequestResponseListener listener = this.owner;
        listener.manualRequest.startActivity(intent);
        // finish runs after the start is queued, so the manual request screen itself leaves the
        // back stack.
        listener.manualRequest.finish();
    }
}
