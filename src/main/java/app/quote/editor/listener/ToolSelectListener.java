/*
 * Implementers write only onToolSelected; the default onOptionSelected passes the tapped position
 * to it unchanged.
 */
package app.quote.editor.listener;

import app.editor.listener.OnOptionSelectedListener;

/**
 * The edit screen's handler for a tap on a tool row; the option adapter's call reaches it.
 */
public interface ToolSelectListener extends OnOptionSelectedListener {
    void onToolSelected(int position);

    @Override
    default void onOptionSelected(int position) {
        onToolSelected(position);
    }
}
