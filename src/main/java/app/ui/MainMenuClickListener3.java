/*
 * Handler for MainActivity's menu items, with the item picked by option. Option 0 flips the stored
 * dark_mode flag between "0" and "1", applies the matching night mode and recreates the activity.
 * Option 6 logs out. The other options open a screen: wallet, videos, notifications, the saved
 * WhatsApp link, passbook, game rates, or howot for any other value.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.howot;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.splash;

public final class MainMenuClickListener3 implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Values 0 to 7 pick a menu action; any other value opens howot.
     */
    public final int option;

    public MainMenuClickListener3(MainActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        MainActivity mainActivity;

        switch (this.option) {
            case 0:

                //toggle dark mode
                mainActivity = this.activity;
                // A missing dark_mode value reads as "0", so the first tap switches to dark mode.
                if (mainActivity.getSharedPreferences("cuevasoft", 0).getString("dark_mode", "0").equals("1")) {
                    // Night mode 1 is AppCompatDelegate.MODE_NIGHT_NO and 2 is MODE_NIGHT_YES.
                    AppCompatDelegate.setDefaultNightMode(1);
                    // The switch is set in code to match the new state, so it stays in step with
                    // the stored flag.
                    mainActivity.darkModeSwitch.setChecked(false);
                    mainActivity.getSharedPreferences("cuevasoft", 0).edit().putString("dark_mode", "0").apply();
                } else {
                    AppCompatDelegate.setDefaultNightMode(2);
                    mainActivity.darkModeSwitch.setChecked(true);
                    mainActivity.getSharedPreferences("cuevasoft", 0).edit().putString("dark_mode", "1").apply();
                }
                // recreate rebuilds the activity so the new night mode takes effect at once.
                mainActivity.recreate();

                break;

            case 1:

                //go to wallet
                mainActivity = this.activity;
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, Wallet.class, Intent.FLAG_ACTIVITY_NEW_TASK);


                break;

            case 2:

                //go to videos
                mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, Videos.class));

                break;

            case 3:

                mainActivity = this.activity;
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, Notifications.class, Intent.FLAG_ACTIVITY_NEW_TASK);

                break;

            case 4:

                //go to whatsapp
                mainActivity = this.activity;
                // Opens whatever is stored under whatsapp_group; if nothing was saved, it falls
                // back to AppConstants.baseUrl, as the share link does.
                Uri uri = Uri.parse(mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("whatsapp_group", AppConstants.baseUrl));
                // The stored text must parse to a URI that some installed app can view, or
                // startActivity throws ActivityNotFoundException.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));

                break;

            case 5:

                //go to passbook
                mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, passbook.class));//Go to passbook

                break;

            case 6:

                //logout
                mainActivity = this.activity;
                SharedPreferences.Editor editor = mainActivity.preferences.edit();
                // Every entry in preferences is removed, and apply writes the change in the
                // background.
                editor.clear().apply();
                // The lock flag is reset to false together with the preferences.
                AppLock.setLocked(Boolean.FALSE);
                Intent intent = new Intent(mainActivity.getApplicationContext(), splash.class);
                // CLEAR_TOP clears any activities above an existing splash in its task, and finish
                // then removes MainActivity so back does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                mainActivity.finish();

                break;

            case 7:

                //go to game rates
                mainActivity = this.activity;
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, game_Rates.class, Intent.FLAG_ACTIVITY_NEW_TASK);

                break;

            default:
                //go to howtoplay
                mainActivity = this.activity;
                androidx.activity.ActivityHelpers.startActivity(mainActivity, mainActivity, howot.class, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
