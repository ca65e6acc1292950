/*
 * Binds a list of FontItem entries to RecyclerView rows. Each row shows the font's name and the
 * shared quote text drawn in that font, with a tinted check icon visible only on selected items. A
 * tap goes through FontClickListener to the OnFontSelectedListener with the bound position and the
 * current isQuoteText flag. Selection flags are only read here, so the owner must update them and
 * notify the adapter to move the check.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;

import java.util.ArrayList;

import app.editor.listener.OnFontSelectedListener;
import app.quote.editor.model.FontItem;

public class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public String quote;
    public ArrayList<FontItem> items;
    /**
     * FontClickListener reads this at click time rather than copying it, so changing it later
     * alters what rows that are already bound report.
     */
    public boolean isQuoteText;

    public OnFontSelectedListener listener;

    public FontListAdapter(Context context, ArrayList<FontItem> items, OnFontSelectedListener listener, String quote, boolean isQuoteText)
    {
        this.context = context;
        this.items = items;
        this.quote = quote;

        this.listener = listener;
        this.isQuoteText = isQuoteText;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder returns a FontViewHolder for every view type.
        FontViewHolder fontHolder = (FontViewHolder) holder;

        fontHolder.nameView.setText(items.get(position).name);
        fontHolder.quoteView.setTypeface(items.get(position).typeface);
        fontHolder.quoteView.setText(quote);

        if(items.get(position).selected)
        {
            fontHolder.selectedIcon.setVisibility(View.VISIBLE);
        }

        else
        {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when its selection changes.
            fontHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        fontHolder.selectedIcon.setColorFilter(ContextCompat.getColor(context, R.color.theme));
        // Each bind attaches a new listener, replacing the one from the recycled view's previous
        // position.
        fontHolder.layout.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.row_edit_font, parent, false);
        return new FontViewHolder(v);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout layout;
        public TextView quoteView;
        public TextView nameView;
        public ImageView selectedIcon;

        public FontViewHolder(View v)
        {
            super(v);
            layout = v.findViewById(R.id.ll_main);
            nameView = v.findViewById(R.id.txt_name);
            quoteView = v.findViewById(R.id.txt_quote);
            selectedIcon = v.findViewById(R.id.imgv_selected);
        }
    }
}
