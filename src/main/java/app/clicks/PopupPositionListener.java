package app.clicks;

import android.view.View;

/**
 * Keeps the control view's popup anchored when the view it is attached to changes size.
 */
public final class PopupPositionListener implements View.OnLayoutChangeListener {

    public final androidx.media3.ui.c_2 controlView;

    public PopupPositionListener(androidx.media3.ui.c_2 controlView) {
        this.controlView = controlView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        androidx.media3.ui.c_2 controlView = this.controlView;
        // reposition the visible popup only when the view's size changed
        if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && controlView.z.isShowing()) {
            controlView.q();
            // The popup is placed at the right edge, inset by A, and above the anchor. For
            // example, a width of 1080, a popup width of 400 and an A of 12 give x = 668. The two
            // -1 values keep the popup's current size.
            controlView.z.update(view, (controlView.getWidth() - controlView.z.getWidth()) - controlView.A, (-controlView.z.getHeight()) - controlView.A, -1, -1);
        }
    }
}
