package app.editor.adapter;

import android.view.View;

/**
 * Reports a tap on a font row with its bound position and the adapter's isQuoteText flag as it is
 * at click time.
 */
public class FontClickListener implements View.OnClickListener
{
    public final FontListAdapter adapter;
    public final int position;

    public FontClickListener(FontListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onFontSelected(position, adapter.isQuoteText);
    }
}
