package app.quote.editor.listener;

import app.editor.listener.OnFontSelectedListener;

/**
 * The edit screen's handler for a tap on a font row.
 */
public interface FontSelectListener extends OnFontSelectedListener {
}
