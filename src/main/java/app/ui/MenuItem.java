package app.ui;

/**
 * Data row for a menu or setting entry. enabled and value can change after construction.
 */
public final class MenuItem {

    public final String id;

    public final String name;

    public final String description;

    public boolean enabled;

    public String value;

    public final String type;

    public MenuItem(String str, String str2, String str3, String str4, Boolean bool, String str5) {
        this.id = str;
        this.name = str2;
        this.description = str3;
        // Unboxing a null Boolean throws NullPointerException.
        this.enabled = bool.booleanValue();
        this.value = str4;
        this.type = str5;
    }
}
