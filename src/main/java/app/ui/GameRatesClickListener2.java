/*
 * Handles clicks on a game_Rates activity. Type 0 marks the app as locked and launches LockScreen
 * through the activity's result launcher, and any other type opens SubmitIdea.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.SubmitIdea;
import com.evveza.androidmatkaa.game_Rates;

public final class GameRatesClickListener2 implements View.OnClickListener {
    public final int type;
    public final game_Rates activity;

    public GameRatesClickListener2(game_Rates activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                // The lock flag is set before the launch, so LockScreen starts with the app
                // already marked locked. Its result returns through lockScreenLauncher, not
                // through this listener.
                AppLock.setLocked(Boolean.TRUE);
                Intent intent = new Intent(this.activity, LockScreen.class);
                this.activity.lockScreenLauncher.launch(intent);
                break;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, SubmitIdea.class));
                break;
            }
        }
    }
}
