package app.ui;

import android.widget.CompoundButton;

/**
 * Copies the checkbox state into the item, so a rebound row and later reads of the item see the
 * change.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckboxItem setting;
    public final CheckboxListAdapter adapter;

    public CheckedChangeListener(CheckboxListAdapter checkboxListAdapter, CheckboxItem settingItem, int i) {
        this.adapter = checkboxListAdapter;
        this.setting = settingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.setting.checked = z;
    }
}
