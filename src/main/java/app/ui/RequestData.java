/*
 * Plain holder of three strings and a raw map, with no behaviour of its own.
 */
package app.ui;

import java.util.HashMap;

public final class RequestData {
    public String first;
    public String second;
    public String third;
    public final HashMap entries = new HashMap();
}
