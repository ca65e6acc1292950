/*
 * A plain holder with public mutable fields; neither image string is derived from the other here,
 * and whoever tracks the highlighted thumbnail changes selected in place.
 */
package app.quote.editor.model;

/**
 * A background image of an image category: image is the thumbnail, imageUrl the full picture.
 */
public class ImageItem {
    public String id;
    public String image;
    public String imageUrl;
    public boolean selected;

    public ImageItem(String id, String image, String imageUrl, boolean selected) {
        this.id = id;
        this.image = image;
        this.imageUrl = imageUrl;
        this.selected = selected;
    }
}
