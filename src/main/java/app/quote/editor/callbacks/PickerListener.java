package app.quote.editor.callbacks;

import app.editor.listener.OnFontSelectedListener;

/**
 * The quote creator's font lists: a tap on a font row arrives as onFontSelected(position,
 * isQuoteText).
 */
public interface PickerListener extends OnFontSelectedListener {
}
