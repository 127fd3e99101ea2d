package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Side panel of the bet screens that the back press closes first; isOpen() tells whether it is open, close() closes it. */
public class SlidePanel extends FrameLayout {

    public SlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        // Only VISIBLE counts as open. INVISIBLE and GONE both count as closed.
        return getVisibility() == View.VISIBLE;
    }

    public void close() {
        // GONE also gives up the panel's layout space.
        setVisibility(View.GONE);
    }
}
