package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.evveza.androidmatkaa.GameHistory;

/**
 * Hides the animated layout once its animation finishes.
 */
public final class HideOnAnimationEnd implements Animation.AnimationListener {
    public final GameHistory history;

    public HideOnAnimationEnd(GameHistory history) {
        this.history = history;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the layout also gives up its space once the animation ends.
        history.filterPanel.setVisibility(View.GONE);
    }
}
