package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.OTPVerification;

/**
 * On a network error, hides the loading dialog and shows a connection toast.
 */
public final class OtpErrorListener implements k4.p_2.a_2 {
    public final OTPVerification verification;

    public OtpErrorListener(OTPVerification oTPVerification) {
        this.verification = oTPVerification;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        this.verification.loadingDialog.hide();
        Toast.makeText(this.verification.context, "Check your internet connection", 0).show();
    }
}
