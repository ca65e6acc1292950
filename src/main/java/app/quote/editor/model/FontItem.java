/*
 * A plain holder with public mutable fields; the constructor leaves selected false, so a new font
 * list starts with nothing picked.
 */
package app.quote.editor.model;

import android.graphics.Typeface;

/**
 * A bundled font: its name and typeface, and whether it is the selected one in a font list.
 */
public class FontItem {
    public String name;
    public Typeface typeface;
    public boolean selected;

    public FontItem(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }
}
