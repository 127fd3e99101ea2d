package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.crossing;

/**
 * Network failure handler for the crossing screen; it closes the progress dialog so the screen is
 * usable again.
 */
public final class CrossingErrorListener implements k4.p_2.a_2 {
    public final crossing activity;

    public CrossingErrorListener(crossing crossing2) {
        this.activity = crossing2;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        crossing crossing2 = this.activity;
        crossing2.progressDialog.dismiss();
        Toast.makeText(crossing2, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
