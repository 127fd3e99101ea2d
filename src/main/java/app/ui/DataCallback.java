/*
 * Callback that receives a text value together with a raw map of values.
 */
package app.ui;

import java.util.HashMap;

public interface DataCallback {
    void onReceive(String text, HashMap values);
}
