package app.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.withdraw;

public final class OpenWithdrawClickListener implements View.OnClickListener {
    public final MainActivity main;

    public OpenWithdrawClickListener(MainActivity main) {
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        // Opens the withdraw screen. 268435456 is FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this.main, withdraw.class);
        intent.setFlags(268435456);
        this.main.startActivity(intent);
    }
}
