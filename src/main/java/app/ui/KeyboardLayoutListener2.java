/*
 * Moves an input view on the withdraw screen so that the on-screen keyboard does not cover it. On
 * each global layout it compares the window's visible frame with the display height to estimate
 * the keyboard height. When the keyboard appears open, it shifts the input up past the visible
 * bottom plus a margin. Otherwise it resets the shift to zero.
 */
package app.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evveza.androidmatkaa.withdraw;

public class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final withdraw activity;
    public final View rootView;
    public final View inputView;
    /**
     * Caches the display height in pixels; 0 means it has not been measured yet, so it is filled
     * on the first layout pass.
     */
    public int maxHeight;

    public KeyboardLayoutListener2(withdraw activity, View rootView, View inputView) {
        this.activity = activity;
        this.rootView = rootView;
        this.inputView = inputView;
        this.maxHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        int overlap;
        int screenHeight = this.maxHeight;
        if (screenHeight == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            this.maxHeight = screenHeight;
        }
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        double screenSize = screenHeight;
        double hiddenHeight = screenHeight - visibleHeight;
        int statusBarId = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is subtracted so that it is not counted as keyboard. If the
        // platform dimen is not found, the id is 0 and nothing is subtracted.
        double keyboardHeight = hiddenHeight - (statusBarId > 0 ? this.activity.getResources().getDimensionPixelSize(statusBarId) : 0);
        // Hidden space above 15% of the screen counts as an open keyboard. Example: screen 2000,
        // visible 1100, status bar 60, gives a keyboard height of 840, which is over 300.
        double threshold = screenSize * 0.15d;
        if (keyboardHeight > threshold) {
            int[] location = new int[2];
            this.inputView.getLocationOnScreen(location);
            // Overlap is the input's bottom edge on screen minus the visible frame's bottom.
            // Example: 1500 − 1160 = 340, so the view moves by −490 with the 150-pixel margin.
            overlap = (location[1] + this.inputView.getHeight()) - rect.bottom;
            if (overlap > 0) {
                withdraw.moveView(this.activity, this.inputView, -(overlap + 150));
            }
        } else {
            // With the keyboard treated as closed, an offset of 0 brings the input back to its
            // place.
            withdraw.moveView(this.activity, this.inputView, 0);
        }
    }
}
