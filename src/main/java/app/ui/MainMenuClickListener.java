/*
 * Click handler for the main screen's menu items, where kind picks the destination. The
 * destinations are the market list for Main Jackpot, the WhatsApp URL from AppConstants, withdraw,
 * charts, notifications, video languages, language, this app's store page and wallet. Withdraw
 * details is opened for every other value. Some branches start activities through ActivityHelpers
 * with a flag value, and others call startActivity directly with no flags.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.Notifications;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.chart_menu;
import com.evveza.androidmatkaa.language;
import com.evveza.androidmatkaa.video_lang;
import com.evveza.androidmatkaa.withdraw;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Values 0 to 8 each have a case; any other value falls through to the withdraw-details launch
     * after the switch.
     */
    public final int kind;

    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent(mainActivity, DelhiJodiMarkets.class);
                mainActivity.startActivity(intent.putExtra("market", "Main Jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // The URL is fetched with the application context on each click rather than once
                // when the listener is built.
                Uri uri = Uri.parse(AppConstants.getWhatsappUrl(mainActivity.getApplicationContext()));
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 2: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, withdraw.class, 268435456);
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, chart_menu.class));
                return;
            }
            case 4: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, Notifications.class, 268435456);
                return;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, video_lang.class));
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, language.class));
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // Open the store app when installed, the store website otherwise
                boolean hasPlayStore = true;
                try {
                    // Only whether the lookup throws matters; the package info itself is
                    // discarded.
                    mainActivity.getPackageManager().getPackageInfo("com.android.vending", 0);
                }
                catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    nameNotFoundException.printStackTrace();
                    hasPlayStore = false;
                }
                // For example, with the store app installed the URI becomes the market: scheme
                // details URI followed by this app's package name; without it, the web details
                // page with the same id.
                String storePrefix = "https://play.google.com/store/apps/details?id=";
                if (hasPlayStore) {
                    storePrefix = "market://details?id=";
                }
                Uri uri = Uri.parse(androidx.fragment.app.ViewHelpers.newBuilder(storePrefix).append(mainActivity.getPackageName()).toString());
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 8: {
                androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, Wallet.class, 268435456);
                return;
            }
            default: 
        }
        // Reached only when kind is outside 0 to 8.
        androidx.activity.ActivityHelpers.startActivity(this.activity, this.activity, WithdrawDetails.class, 268435456);
    }
}
