/*
 * Immutable holder that pairs one key string with one value string.
 */
package app.ui;

public final class KeyValuePair {

    public final String key;
    public final String value;

    public KeyValuePair(String keyText, String valueText) {
        key   = keyText;
        value = valueText;
    }

}
