/*
 * A plain holder with public mutable fields; whoever shows the list changes selected in place.
 */
package app.model;

/**
 * One shape (background) image from the API, shown in the shape lists of both editors.
 */
public class BackgroundItem {
    public String image;
    public int id;
    public boolean selected;

    public BackgroundItem(String image, int id, boolean selected) {
        this.image = image;
        this.id = id;
        this.selected = selected;
    }
}
