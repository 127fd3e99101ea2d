package app.chat.listeners;

import android.content.DialogInterface;

import com.evveza.androidmatkaa.chatSystem.CategoryActivity;

/**
 * Dialog button handler that closes the category screen.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final CategoryActivity activity;

    public FinishOnClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Finishing drops the user out of the screen rather than leaving it open without what the
        // dialog offered.
        this.activity.finish();
    }
}
