/*
 * Keeps a CheckboxItem's checked flag in step with its checkbox: every check or uncheck writes the
 * new state straight onto the item.
 */
package app.ui;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckboxItem item;
    public final CheckboxListAdapter adapter;

    public CheckedChangeListener(CheckboxListAdapter adapter, CheckboxItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.item.checked = isChecked;
    }
}
