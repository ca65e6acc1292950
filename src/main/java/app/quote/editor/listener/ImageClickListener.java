package app.quote.editor.listener;

import app.editor.listener.OnImageSelectedListener;

/**
 * The edit screen's handler for a tap on a background image thumbnail.
 */
public interface ImageClickListener extends OnImageSelectedListener {
}
