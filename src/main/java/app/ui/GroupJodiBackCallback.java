/*
 * Makes back close the group jodi popup first, if it is showing, and otherwise hands back to
 * normal handling. The callback disables itself before re-dispatching, because while enabled the
 * dispatcher would route the press straight back to it.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.evveza.androidmatkaa.group_jodi;

public final class GroupJodiBackCallback extends OnBackPressedCallback
{

    public final group_jodi group;

    public GroupJodiBackCallback(group_jodi group) {
        super(true);
        this.group = group;
    }

    @Override
    public void handleOnBackPressed()
    {
        group_jodi activity = group;

        // First priority -> close the open popup
        if (activity.popupView.isShowing()) {
            activity.popupView.dismiss();
            return;
        }

        // Default back behavior
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();

    }
}
