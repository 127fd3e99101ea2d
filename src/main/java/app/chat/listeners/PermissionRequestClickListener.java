/*
 * Dialog button handler that asks the system for the permissions listed in the activity's
 * permissions field. It tags the request with CategoryActivity's request code so the activity's
 * permission result can be matched to it.
 */
package app.chat.listeners;

import android.content.DialogInterface;

import com.evveza.androidmatkaa.chatSystem.CategoryActivity;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final CategoryActivity activity;

    public PermissionRequestClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, this.activity.permissions, CategoryActivity.PERMISSION_REQUEST_CODE);
    }
}
