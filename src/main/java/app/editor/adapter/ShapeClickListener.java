/*
 * Forwards a tap on a shape thumbnail to the adapter's OnShapeSelectedListener with the position
 * captured when the row was bound.
 */
package app.editor.adapter;

import android.view.View;

public class ShapeClickListener implements View.OnClickListener
{
    public final ShapeListAdapter adapter;
    public final int position;

    public ShapeClickListener(ShapeListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onShapeSelected(position);
    }
}
