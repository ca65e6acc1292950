/*
 * A plain holder with public mutable fields; id and name are text as given, and callers must check
 * images for null before reading it.
 */
package app.model;

import java.util.ArrayList;

import app.quote.editor.model.ImageItem;

/**
 * An image category from the API. images stays null until the category's images are fetched.
 */
public class CategoryItem {
    public String id;
    public String name;
    public ArrayList<ImageItem> images;

    public CategoryItem(String id, String name, ArrayList<ImageItem> images) {
        this.id = id;
        this.name = name;
        this.images = images;
    }
}
