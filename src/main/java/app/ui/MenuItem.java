/*
 * One configurable entry with a fixed id, name, description and type, plus an enabled flag and a
 * value that can change after creation.
 */
package app.ui;

public final class MenuItem {

    public final String id;

    public final String name;

    public final String description;

    public boolean enabled;

    public String value;

    public final String type;

    public MenuItem(String id, String name, String description, String value, Boolean enabled, String type) {
        this.id = id;
        this.name = name;
        this.description = description;
        // Unboxing a null Boolean here throws NullPointerException.
        this.enabled = enabled.booleanValue();
        this.value = value;
        this.type = type;
    }
}
