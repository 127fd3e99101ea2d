/*
 * Dialog button handler that opens the system app-details settings screen for the host activity's
 * own package, so the user can manage the app there.
 */
package app.chat.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evveza.androidmatkaa.chatSystem.CategoryActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final CategoryActivity activity;

    public AppSettingsClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package scheme with the activity's package name points the settings action at this
        // app's own page.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}
