package app.quote.editor.callbacks;

import app.editor.listener.OnImageSelectedListener;

/**
 * The quote creator's background image list: a tap on a thumbnail arrives as
 * onImageSelected(position).
 */
public interface ImageClickListener extends OnImageSelectedListener {
}
