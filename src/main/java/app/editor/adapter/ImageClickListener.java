/*
 * Forwards a tap on an image thumbnail to the adapter's OnImageSelectedListener with the position
 * captured when the row was bound.
 */
package app.editor.adapter;

import android.view.View;

public class ImageClickListener implements View.OnClickListener
{
    public final ImageListAdapter adapter;
    public final int position;

    public ImageClickListener(ImageListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onImageSelected(position);
    }
}
