package app.ui;

/** One labelled checkbox row of a filter list. */
public class CheckboxItem {
    public String label;
    public boolean checked;

    /**
     * Both fields are public and mutable, so a row's checked state can be changed in place.
     */
    public CheckboxItem(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }
}
