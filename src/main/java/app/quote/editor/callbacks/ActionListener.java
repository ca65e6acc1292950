package app.quote.editor.callbacks;

import app.quote.editor.view.StickerView;

/**
 * Told by a StickerView when the user picks it (touches it) or removes it with its delete control.
 * Both do nothing unless the screen overrides them.
 */
public interface ActionListener {
    default void onStickerSelected(StickerView stickerView) {
    }

    default void onStickerRemoved(StickerView stickerView) {
    }
}
