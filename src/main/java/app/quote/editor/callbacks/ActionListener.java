package app.quote.editor.callbacks;

import app.quote.editor.view.StickerView;

/**
 * Told by a StickerView when the user picks it (touches it); nothing unless the screen overrides it.
 */
public interface ActionListener {
    default void onStickerSelected(StickerView stickerView) {
    }
}
