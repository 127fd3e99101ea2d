package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.LoginUsername;

/**
 * Uses the passed progress helper rather than a dialog on the activity, so the caller must hand in
 * the one it showed.
 */
public final class LoginUsernameErrorListener implements k4.p_2.a_2 {
    public final LoginUsername activity;
    public final ProgressDialogHelper callback;

    public LoginUsernameErrorListener(LoginUsername loginUsername, ProgressDialogHelper progressDialogHelper) {
        this.activity = loginUsername;
        this.callback = progressDialogHelper;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        this.callback.dismiss();
        Toast.makeText(this.activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
