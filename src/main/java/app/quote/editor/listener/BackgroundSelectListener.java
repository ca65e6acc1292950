/*
 * Implementers write only onBackgroundSelected; the default onShapeSelected forwards each shape
 * tap's position to it unchanged.
 */
package app.quote.editor.listener;

import app.editor.listener.OnShapeSelectedListener;

/**
 * The edit screen's handler for a tap on a shape; the shape adapter's call reaches it.
 */
public interface BackgroundSelectListener extends OnShapeSelectedListener {
    void onBackgroundSelected(int position);

    @Override
    default void onShapeSelected(int position) {
        onBackgroundSelected(position);
    }
}
