/*
 * Routes the taps on the main screen, with one listener class serving every button and the type
 * given at construction picking the action in onClick. Most types start another activity in a new
 * task through ActivityHelpers. Two types open the call link from AppConstants, and one refreshes
 * the screen's data in place. Each case returns straight after its action, so exactly one action
 * runs per tap.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.TransferCoin;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.withdraw;

public final class MainNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 8 have their own cases. Any other value, for example 9, falls to the default
        // and opens withdraw.
        switch (type) {
            case 0: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, DelhiJodiMarkets.class,Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
            case 1: {
                // Cases 1 and 3 do the same thing: they open the call link with an
                // ACTION_VIEW intent. If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse(AppConstants.getCallUrl(this.activity.getApplicationContext()));
                this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 2: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, game_Rates.class,Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
            case 3: {
                Uri uri = Uri.parse(AppConstants.getCallUrl(this.activity.getApplicationContext()));
                this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 4: {
                // The refresh spinner is switched on before refreshData starts, so progress shows
                // at once. This listener never switches it off.
                this.activity.swipeRefresh.setRefreshing(true);
                this.activity.refreshData();
                return;
            }
            case 5: {
                // Notifications is started with a plain intent and no new-task flag, unlike the
                // screens opened through ActivityHelpers.
                this.activity.startActivity(new Intent(this.activity, Notifications.class));
                return;
            }
            case 6: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, earn.class,Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
            case 7: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, TransferCoin.class,Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
            case 8: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, Settings.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
            default: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, withdraw.class,Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
            }
        }
    }
}
