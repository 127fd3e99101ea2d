package bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m8.t_2;

/**
 * Holds the behavior and the expand flag so the callback can act on that sheet later.
 */
public final class BottomSheetHideListener implements t_2.a_2 {
    public final BottomSheetBehavior behavior;
    public final boolean expand;

    public BottomSheetHideListener(BottomSheetBehavior bottomSheetBehavior, boolean z) {
        this.behavior = bottomSheetBehavior;
        this.expand = z;
    }
}
