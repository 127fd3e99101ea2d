/*
 * Handles back presses for MainActivity in priority order: an open start drawer closes first, then
 * an open end panel, and only after that does the exit logic run. A first press past both panels
 * sets the exit flag and posts a task on the main looper 2000 ms later. A press while the flag is
 * set builds the exit_app dialog and binds its yes and no buttons.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.janta555.R;
import com.evveza.androidmatkaa.MainActivity;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final MainActivity mainActivity;
    // Set by the first back press; only a further press shows the exit dialog
    public boolean exitPressed;

    @Override
    public final void handleOnBackPressed() {
        MainActivity activity = this.mainActivity;
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.drawer.closeDrawers();
        } else if (activity.slidingPanel.isDrawerOpen(GravityCompat.END)) {
            activity.slidingPanel.closeDrawer(GravityCompat.END);
        } else if (this.exitPressed) {
            AlertDialog.Builder customDialog = new AlertDialog.Builder(this.mainActivity);
            View view = LayoutInflater.from(this.mainActivity).inflate(R.layout.exit_app, null);
            TextView yesButton = (TextView) view.findViewById(R.id.yes);
            TextView noButton = (TextView) view.findViewById(R.id.no);
            AlertDialog dialog = androidx.activity.ActivityHelpers.createDialog(customDialog, view, true);
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            noButton.setOnClickListener(new DismissClickListener(dialog, 2));
            yesButton.setOnClickListener(new DialogActionListener3(this.mainActivity, dialog, 1));
        } else {
            this.exitPressed = true;
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.o(8, this), 2000L);
        }
    }

    public BackPressHandler(MainActivity mainActivity) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added to a dispatcher.
        super(true);
        this.exitPressed = false;
        this.mainActivity = mainActivity;
    }
}
