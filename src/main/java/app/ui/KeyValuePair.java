package app.ui;

/**
 * An immutable string key and value pair.
 */
public final class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String ky, String vlu) {
        key   = ky;
        value = vlu;
    }

}
