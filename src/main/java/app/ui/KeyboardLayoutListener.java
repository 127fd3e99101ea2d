/*
 * Watches layout passes on the deposit_money screen to tell whether an on-screen keyboard is open,
 * by comparing the window's visible frame with the screen height. When open, the content view is
 * moved up by how far it extends below the visible area. When closed, its offset is reset to 0.
 */
package app.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evveza.androidmatkaa.deposit_money;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final deposit_money activity;
    public final View contentView;
    public final View rootView;
    /**
     * Zero means not yet measured; it is filled on the first layout pass and reused after.
     */
    public int screenHeight;

    public KeyboardLayoutListener(deposit_money activity, View rootView, View contentView) {
        this.activity = activity;
        this.rootView = rootView;
        this.contentView = contentView;
        this.screenHeight = 0;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.screenHeight == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
        }
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        int screenHeight = this.screenHeight;
        int statusBarId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Example: a 2000 px screen, a 60 px status bar and a 1100 px visible frame leave 840 px
        // hidden. That is above the 300 px threshold, so the keyboard counts as open.
        int statusBarHeight = statusBarId > 0 ? this.activity.getResources().getDimensionPixelSize(statusBarId) : 0;
        // a visible area smaller than the screen by over 15% is taken as an open keyboard
        if (((double) (screenHeight - visibleHeight - statusBarHeight)) > ((double) screenHeight) * 0.15d) {
            int[] location = new int[2];
            this.contentView.getLocationOnScreen(location);
            int contentBottom = location[1] + this.contentView.getHeight();
            int scrollAmount = contentBottom - rect.bottom;
            if (scrollAmount > 0) {
                // Moves 150 px beyond the overlap. For example, a view bottom at 1300 with the
                // visible frame ending at 1160 gives an offset of -290.
                deposit_money.scrollMyView(this.activity, this.contentView, -(scrollAmount + 150));
            }
        } else {
            deposit_money.scrollMyView(this.activity, this.contentView, 0);
        }
    }
}
