/*
 * Handles two buttons of the CrossingJodi screen, chosen by the mode given at construction. Mode 0
 * styles the open button as selected and the close button as unselected. When openAvailable is not
 * "1", it then empties the activity's numbers, amounts and types lists and binds a fresh
 * BetListAdapter over them in a one-column grid. Any other mode closes the screen.
 */
package app.ui;

import android.view.View;

import com.janta555.R;
import com.evveza.androidmatkaa.CrossingJodi;

import java.util.ArrayList;

public final class CrossingJodiClickListener implements View.OnClickListener {
    public final int mode;
    public final CrossingJodi activity;

    public CrossingJodiClickListener(CrossingJodi activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 restyles both buttons every time, even when the bet lists are then left
                // alone.
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.accent));
                this.activity.openButton.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round));
                this.activity.closeButton.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
                this.activity.closeButton.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round));
                // The lists are cleared only when openAvailable is not "1". A null flag throws
                // NullPointerException.
                if (!this.activity.openAvailable.equals("1")) {
                    // The new adapter wraps the same list objects that are cleared here, so the
                    // bet list shows empty, and later additions to those lists appear after a
                    // notify call.
                    CrossingJodi crossingJodi = this.activity;
                    ArrayList<String> numbers = crossingJodi.numbers;
                    numbers.clear();
                    ArrayList<String> amounts = crossingJodi.amounts;
                    amounts.clear();
                    ArrayList<String> types = crossingJodi.types;
                    types.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, crossingJodi);
                    androidx.fragment.app.ViewHelpers.setGridLayout(1, crossingJodi.recyclerView);
                    crossingJodi.recyclerView.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
