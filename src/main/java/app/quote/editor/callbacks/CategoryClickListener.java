/*
 * Adapts the shared option callback: the default onOptionSelected passes the tapped position
 * unchanged to onCategorySelected, which implementers write.
 */
package app.quote.editor.callbacks;

import app.editor.listener.OnOptionSelectedListener;

/**
 * The quote creator's tool row: a tap on a tool arrives as onCategorySelected(position).
 */
public interface CategoryClickListener extends OnOptionSelectedListener {
    void onCategorySelected(int position);

    @Override
    default void onOptionSelected(int position) {
        onCategorySelected(position);
    }
}
