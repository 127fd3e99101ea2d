package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.profile;

/**
 * Profile request failure: the progress dialog is closed and a connectivity toast is shown.
 */
public final class ProfileErrorListener implements k4.p_2.a_2 {
    public final profile activity;

    public ProfileErrorListener(profile profile) {
        this.activity = profile;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        profile profile = this.activity;
        profile.progressDialog.dismiss();
        Toast.makeText(profile, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
