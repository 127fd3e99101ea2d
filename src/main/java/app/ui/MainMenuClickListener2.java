/*
 * Click handler for the main menu, where the option chosen at construction picks one destination.
 * Options 0 to 3, 5, 7 and the default open app screens. Option 4 opens a stored group link in a
 * viewer, and 6 shares a stored link as plain text. Some screens are started through
 * ActivityHelpers.startActivity with a numeric flag, others directly with an Intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.starline_timings;

public final class MainMenuClickListener2 implements android.view.View.OnClickListener {
    public final int option;
    public final MainActivity mainActivity;

    public MainMenuClickListener2(MainActivity mainActivity, int option) {
        this.option = option;
        this.mainActivity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        // Each case returns right away, so exactly one screen or intent is started per click.
        switch (this.option) {
            case 0:
                // The starline screen opens in a new task and is told which market to
                // show through the "market" extra.
                mainActivity.startActivity(new Intent(mainActivity, starline_timings.class).putExtra("market", "Main Starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, deposit_money.class, 268435456);
                return;
            case 2:
                // funds and LockScreenReset are started with no extra flags, unlike the screens
                // opened through the helper.
                mainActivity.startActivity(new Intent(mainActivity, funds.class));
                return;
            case 3:
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, Notifications.class, 268435456);
                return;
            case 4:
                // Like the share link, the group link falls back to AppConstants.baseUrl when unset.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("telegram_group", AppConstants.baseUrl))));
                return;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity, LockScreenReset.class));
                return;
            case 6:
                // The intent names no target class, so any app that accepts plain-text SEND can
                // handle it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The share text falls back to AppConstants.baseUrl when no share link is stored.
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getSharedPreferences("cuevasoft", 0).getString("share_link", AppConstants.baseUrl));
                intent.setType("text/plain");
                mainActivity.startActivity(intent);
                return;
            case 7:
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, my_bids.class, 268435456);
                return;
            // Any option above 7 lands here and opens the howot screen.
            default:
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, howot.class, 268435456);
                return;
        }
    }
}
