package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides a ProgressBar once the drawable request finishes, whether it succeeded or not.
 */
public final class ImageLoadCallback implements h5.e<Drawable> {
    /**
     * The bar is hidden in both a() and b(), so it disappears whichever of the two is called.
     */
    public final ProgressBar progressBar;

    public ImageLoadCallback(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Drawable resource) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
        progressBar.setVisibility(View.GONE);
    }
}
