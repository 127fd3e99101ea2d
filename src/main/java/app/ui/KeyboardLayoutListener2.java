package app.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evveza.androidmatkaa.withdraw;

/**
 * Moves the withdraw input up when the soft keyboard covers it, and back to 0 when the keyboard
 * hides.
 */
public class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final withdraw activity;
    public final View rootView;
    public final View inputView;
    public int maxHeight;

    public KeyboardLayoutListener2(withdraw activity, View rootView, View inputView) {
        this.activity = activity;
        this.rootView = rootView;
        this.inputView = inputView;
        this.maxHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        int i;
        int i2 = this.maxHeight;
        // The screen height is read once and cached; a zero maxHeight means it has not been read
        // yet.
        if (i2 == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            i2 = displayMetrics.heightPixels;
            this.maxHeight = i2;
        }
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        double d = i2;
        double d2 = i2 - height;
        int i3 = withdraw.lastOffset;
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Hidden height minus the status bar. For example, on a 2000 px screen with a visible
        // frame of 1200 and a 60 px status bar, this gives 740.
        double dimensionPixelSize = d2 - (identifier > 0 ? this.activity.getResources().getDimensionPixelSize(identifier) : 0);
        double v = d * 0.15d;
        // The keyboard counts as shown once more than 15% of the screen is hidden, which is 300 px
        // on a 2000 px screen.
        if (dimensionPixelSize > v) {
            int[] iArr = new int[2];
            this.inputView.getLocationOnScreen(iArr);
            // Pixels by which the input's bottom edge falls below the visible frame.
            i = (iArr[1] + this.inputView.getHeight()) - rect.bottom;
            if (i > 0) {
                // Shifts the view up by the overlap plus a 150 px margin.
                withdraw.moveView(this.activity, this.inputView, -(i + 150));
            }
        } else {
            withdraw.moveView(this.activity, this.inputView, 0);
        }
    }
}
