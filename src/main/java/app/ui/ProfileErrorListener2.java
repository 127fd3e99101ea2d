package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.profile;

/**
 * Error handler for profile requests: hides the loading dialog and reports a connection problem,
 * whatever kind of error arrived.
 */
public final class ProfileErrorListener2 implements k4.p_2.a_2 {
    public final profile profileScreen;

    public ProfileErrorListener2(profile screen) {
        this.profileScreen = screen;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        profile screen = this.profileScreen;
        screen.loadingDialog.hideDialog();
        Toast.makeText(screen, "Check your internet connection", 0).show();
    }
}
