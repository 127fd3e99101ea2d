/*
 * Opens the Notifications screen from game_Rates on click. game_Rates is not finished, so it stays
 * on the back stack.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.game_Rates;

public final class NotificationsClickListener implements View.OnClickListener {

    public final game_Rates activity;

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Notifications.class));
    }

    public NotificationsClickListener(game_Rates activity) {
        this.activity = activity;
    }
}
