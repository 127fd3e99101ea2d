/*
 * Click handler for the game rates screen. Action 0 shares an invitation text through a system
 * send intent, and any other action opens the how-to screen as a new task.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.howot;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final game_Rates host;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                game_Rates activity = this.host;
                // A plain-text send intent started without a chooser, so the system resolves the
                // receiving app itself.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The message combines the app name from string resources with the stored share
                // link, or this base URL when none is stored.
                String defaultLink = AppConstants.baseUrl;
                // The share link comes from the "share_link" preference and falls back to
                // AppConstants.baseUrl when none has been stored.
                activity.startActivity(intent.putExtra("android.intent.extra.TEXT", "Download " + activity.getString(R.string.app_name) + " and earn points at home, Download link - " + activity.getSharedPreferences("cuevasoft", 0).getString("share_link", defaultLink)).setType("text/plain"));
                return;
            }
            default: {
                game_Rates activity = this.host;
                activity.startActivity(new Intent((Context) activity, howot.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public MenuClickListener(game_Rates activity, int action) {
        this.action = action;
        this.host = activity;
    }
}
