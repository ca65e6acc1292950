/*
 * A single-method callback that receives the tapped thumbnail's position.
 */
package app.editor.listener;

/**
 * Receives a tap on an image thumbnail of an editor list, with the row's position.
 */
public interface OnImageSelectedListener {
    void onImageSelected(int position);
}
