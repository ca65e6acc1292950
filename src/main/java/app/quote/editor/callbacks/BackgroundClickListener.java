/*
 * Lets a creator screen implement only onBackgroundSelected: the default onShapeSelected forwards
 * each shape tap's position unchanged.
 */
package app.quote.editor.callbacks;

import app.editor.listener.OnShapeSelectedListener;

/**
 * The quote creator's shape list: a tap on a shape arrives as onBackgroundSelected(position).
 */
public interface BackgroundClickListener extends OnShapeSelectedListener {
    void onBackgroundSelected(int position);

    @Override
    default void onShapeSelected(int position) {
        onBackgroundSelected(position);
    }
}
