package app.chat.listeners;

import android.content.DialogInterface;

import com.evveza.androidmatkaa.chatSystem.CategoryActivity;

/**
 * Dialog button handler that closes the category screen on exit.
 */
public final class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final CategoryActivity activity;

    public ExitOnClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ends the activity; the dialog is dismissed along with it.
        this.activity.finish();
    }
}
