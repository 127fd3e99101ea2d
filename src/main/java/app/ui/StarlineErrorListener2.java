package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.starline_timings;

/**
 * Error callback for starline_timings network calls: it dismisses the loading dialog and tells the
 * user to check the connection.
 */
public final class StarlineErrorListener2 implements k4.p_2.a_2 {
    public final starline_timings activity;

    public StarlineErrorListener2(starline_timings timings) {
        this.activity = timings;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        this.activity.loadingDialog.hide();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }
}
