/*
 * A font-row tap callback carrying the row position and the isQuoteText flag.
 */
package app.editor.listener;

/**
 * Receives a tap on a font row of an editor list, with the row's position.
 */
public interface OnFontSelectedListener {
    void onFontSelected(int position, boolean isQuoteText);
}
