/*
 * Click handler for the withdraw details screen: option 0 closes it, and any other option opens
 * my_bids and then closes this screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.my_bids;

public final class WithdrawDetailsClickListener implements android.view.View.OnClickListener {
    public final int option;
    public final WithdrawDetails details;

    public WithdrawDetailsClickListener(WithdrawDetails withdrawDetails, int option) {
        this.option = option;
        this.details = withdrawDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WithdrawDetails withdrawDetails = this.details;
        switch (this.option) {
            case 0:
                withdrawDetails.finish();
                return;
            default:
                // Finishing after startActivity leaves my_bids in place of this screen, so back
                // does not return here.
                withdrawDetails.startActivity(new Intent(withdrawDetails.getApplicationContext(), my_bids.class));
                withdrawDetails.finish();
                return;
        }
    }
}
