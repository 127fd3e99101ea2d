package app.ui;

import android.widget.Toast;

import com.evveza.androidmatkaa.bank_history;

public final class BankHistoryErrorListener implements k4.p_2.a_2 {
    public final bank_history history;

    public BankHistoryErrorListener(bank_history history) {
        this.history = history;
    }

    @Override
    public final void a(k4.t_2 error) {
        error.printStackTrace();
        // Every error is reported as a connection problem, whatever its actual cause.
        history.loadingDialog.hideDialog();
        Toast.makeText(history, "Check your internet connection", 0).show();
    }
}
