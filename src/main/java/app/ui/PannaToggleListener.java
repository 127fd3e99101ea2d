package app.ui;

import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.single_panna_bulk;

/**
 * Action 0 selects the second tab, 1 closes the screen, others enter digit "5".
 */
public final class PannaToggleListener implements View.OnClickListener {
    public final int action;
    public final single_panna_bulk panel;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final single_panna_bulk dpMotorsBulk = this.panel;
                // Only the tab styling and selection change here; bet lists are left as they are.
                dpMotorsBulk.selectedTab = 1;
                dpMotorsBulk.secondTabButton.setTextColor(dpMotorsBulk.getResources().getColor(R.color.accent));
                dpMotorsBulk.secondTabButton.setBackground(dpMotorsBulk.getResources().getDrawable(R.drawable.login_button_round));
                dpMotorsBulk.firstTabButton.setTextColor(dpMotorsBulk.getResources().getColor(R.color.md_white_1000));
                dpMotorsBulk.firstTabButton.setBackground(dpMotorsBulk.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 1:
                final single_panna_bulk dpMotorsBulk2 = this.panel;
                dpMotorsBulk2.finish();
                return;
            default:
                final single_panna_bulk dpMotorsBulk3 = this.panel;
                dpMotorsBulk3.onDigitPressed("5");
                return;
        }
    }

    public PannaToggleListener(single_panna_bulk dpMotorsBulk, int i) {
        this.action = i;
        this.panel = dpMotorsBulk;
    }
}
