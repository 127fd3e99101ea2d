package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.evveza.androidmatkaa.bazar;

/**
 * Network failure for the bazar screen: hides loading and shows a connection message.
 */
public final class BazarErrorListener implements k4.p_2.a_2 {

    public final bazar activity;

    public BazarErrorListener(bazar activity) {
        this.activity = activity;
    }

    @Override
    public void a(k4.t_2 error) {
        error.printStackTrace();

        // Hidden before the toast so the loading dialog never outlives a failed request.
        activity.loadingDialog.hideDialog();

        Context appContext = activity;
        String message = "Check your internet connection";

        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }
}
