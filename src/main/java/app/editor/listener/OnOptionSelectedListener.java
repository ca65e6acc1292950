/*
 * CategoryClickListener and ToolSelectListener route this call to their own methods.
 */
package app.editor.listener;

/**
 * Receives a tap on a tool (option) row of an editor list, with the row's position.
 */
public interface OnOptionSelectedListener {
    void onOptionSelected(int position);
}
