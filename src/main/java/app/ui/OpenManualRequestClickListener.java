/*
 * Click handler on the manual deposit screen that opens manual_request in a new task, passing the
 * activity's amount field as the amount extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.manual_deposit;
import com.evveza.androidmatkaa.manual_request;

public final class OpenManualRequestClickListener implements View.OnClickListener {
    public final manual_deposit deposit;

    public OpenManualRequestClickListener(manual_deposit activity) {
        this.deposit = activity;
    }

    @Override
    public final void onClick(View view) {
        manual_deposit activity = this.deposit;
        // amount is read at tap time, not when the listener is made, so later changes to the field
        // are picked up.
        Intent intent = new Intent(activity, manual_request.class).putExtra("amount", activity.amount);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
