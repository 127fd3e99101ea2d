package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.manual_deposit;
import com.evveza.androidmatkaa.manual_request;

/**
 * Opens the manual request screen and carries over the amount entered on the deposit screen.
 */
public final class OpenManualRequestClickListener implements View.OnClickListener {
    public final manual_deposit deposit;

    public OpenManualRequestClickListener(manual_deposit manual_deposit) {
        this.deposit = manual_deposit;
    }

    @Override
    public final void onClick(View view) {
        manual_deposit manual_deposit = this.deposit;
        // The amount is read when the tap happens, so the value in manual_deposit at that moment
        // is what gets sent.
        Intent intentPutExtra = new Intent(manual_deposit, manual_request.class).putExtra("amount", manual_deposit.amount);
        intentPutExtra.setFlags(268435456);
        manual_deposit.startActivity(intentPutExtra);
    }
}
