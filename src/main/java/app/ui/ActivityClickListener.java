package app.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evveza.androidmatkaa.manual_deposit;
import com.evveza.androidmatkaa.starline_timings;

public final class ActivityClickListener implements View.OnClickListener {
    public final int index;
    public final BaseActivity host;

    public ActivityClickListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.host = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // The cast depends on the index. Index 0 requires a starline_timings host; any other value
        // requires manual_deposit, otherwise a ClassCastException is thrown.
        switch (this.index) {
            case 0:
                starline_timings starline_timings = (starline_timings) this.host;
                SwitchCompat switchCompat = starline_timings.notificationSwitch;
                // Toggling the switch in code fires its change listener the same way a user tap
                // would.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            default:
                manual_deposit manual_deposit = (manual_deposit) this.host;
                manual_deposit.onBackPressed();
                return;
        }
    }
}
