package app.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evveza.androidmatkaa.manual_deposit;
import com.evveza.androidmatkaa.starline_timings;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity host;

    public ActivityClickListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The cast depends on the kind. Kind 0 requires a starline_timings host; any other value
        // requires manual_deposit, otherwise a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                starline_timings timings = (starline_timings) this.host;
                SwitchCompat switchCompat = timings.notificationSwitch;
                // Toggling the switch in code fires its change listener the same way a user tap
                // would.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            default:
                manual_deposit deposit = (manual_deposit) this.host;
                deposit.onBackPressed();
                return;
        }
    }
}
