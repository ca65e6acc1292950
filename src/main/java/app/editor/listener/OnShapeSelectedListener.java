/*
 * BackgroundClickListener and BackgroundSelectListener forward this call to onBackgroundSelected
 * by default.
 */
package app.editor.listener;

/**
 * Receives a tap on a shape of an editor list, with the row's position.
 */
public interface OnShapeSelectedListener {
    void onShapeSelected(int position);
}
