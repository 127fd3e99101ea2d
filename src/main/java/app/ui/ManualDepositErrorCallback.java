package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.manual_deposit;

import network.NetworkError;
import network.NetworkRequest;

/**
 * Network failure for a manual deposit: hides the progress dialog, then tells the user to check
 * the connection.
 */
public final class ManualDepositErrorCallback implements NetworkRequest.ErrorListener {
    public final manual_deposit activity;

    public ManualDepositErrorCallback(manual_deposit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(NetworkError networkError) {
        networkError.printStackTrace();
        activity.progressDialog.hideDialog();
        Toast.makeText(activity, "Check your internet connection", 0).show();
    }
}
