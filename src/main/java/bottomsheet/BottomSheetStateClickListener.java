package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n0.d_2;

/**
 * Moves the sheet to a fixed state each time the action fires.
 */
public final class BottomSheetStateClickListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean a(View view) {
        this.behavior.C(this.state);
        // Returning true reports the action as handled.
        return true;
    }
}
