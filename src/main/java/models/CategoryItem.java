package models;

/** A help category a chat can be opened for. */
public class CategoryItem {
    public final String name;
    public final int id;
    public final String description;

    /**
     * All fields are final, so a changed category needs a new object.
     */
    public CategoryItem(String name, int id, String description) {
        this.name = name;
        this.id = id;
        this.description = description;
    }
}
