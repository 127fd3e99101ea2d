/*
 * Holds the data for one tile: a drawable resource id, a title and the Intent that a tap launches.
 */
package app.ui;

import android.content.Intent;

public final class IconItem {

    public final int iconRes;

    public final String title;

    public final Intent intent;

    public IconItem(int iconRes, String title, Intent intent) {
        this.iconRes = iconRes;
        this.title = title;
        this.intent = intent;
    }

    /**
     * The fourth argument is not stored, so this builds the same item as the three-argument form.
     */
    public IconItem(int iconRes, String title, Intent intent, int ignored) {
        this.iconRes = iconRes;
        this.title = title;
        this.intent = intent;
    }
}
