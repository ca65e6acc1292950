package app.quote.editor.callbacks;

/**
 * The type CreateQuoteActivity hands each StickerView; StickerView calls nothing on it.
 */
public interface ActionListener {
}
