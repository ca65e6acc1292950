/*
 * A plain data holder with public mutable fields and no logic, so callers change selected in
 * place.
 */
package app.editor.model;

/**
 * A row of a menu or tool list: its title (or tool id), its icon and whether it is selected.
 */
public class CategoryItem2 {
    public String title;
    public int icon;
    public boolean selected;

    public CategoryItem2(String title, int icon, boolean selected) {
        this.title = title;
        this.icon = icon;
        this.selected = selected;
    }
}
