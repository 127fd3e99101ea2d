/*
 * Intercepts the back button on the game history screen. While the filter panel is visible, back
 * plays a slide-down animation and hides the panel only when the animation ends, leaving the
 * screen open. Otherwise the callback disables itself and calls GameHistory.goBack, so later
 * presses are no longer caught here.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;

import com.janta555.R;
import com.evveza.androidmatkaa.GameHistory;

public final class GameHistoryBackCallback
        extends OnBackPressedCallback
{

    public final GameHistory history;

    public GameHistoryBackCallback( GameHistory history )
    {
        super( true );
        this.history = history;
    }

    @Override
    public void handleOnBackPressed() {

        GameHistory activity = history;

        // Hide the overlay with an animation when it is showing
        if (activity.filterPanel.getVisibility() == View.VISIBLE) {

            Animation down = AnimationUtils.loadAnimation(activity, R.anim.slide_down_fade_out);

            down.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is set only when the animation ends, not before startAnimation, so the
                    // panel stays drawn while it slides out.
                    activity.filterPanel.setVisibility(View.GONE);
                }
            });

            activity.filterPanel.startAnimation(down);
        }

        else {
            setEnabled(false);
            GameHistory.goBack(activity);
        }

    }
}
