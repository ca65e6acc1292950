/*
 * Forwards a tap on an option row to the adapter's OnOptionSelectedListener with the position
 * captured when the row was bound.
 */
package app.editor.adapter;

import android.view.View;

public class OptionClickListener implements View.OnClickListener
{
    public final OptionListAdapter adapter;
    public final int position;

    public OptionClickListener(OptionListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onOptionSelected(position);
    }
}
