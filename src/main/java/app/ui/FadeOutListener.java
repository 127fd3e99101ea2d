/*
 * Animation listener for the GameHistory screen that hides filterPanel once the animation ends;
 * its start and repeat callbacks do nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.evveza.androidmatkaa.GameHistory;

public final class FadeOutListener implements Animation.AnimationListener {
    public final GameHistory activity;

    public FadeOutListener(GameHistory activity) {
        this.activity = activity;
    }

    /**
     * This runs only after the last frame, so the panel stays visible for the whole animation and
     * leaves the layout only at its end.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        this.activity.filterPanel.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
