/*
 * Binds CategoryItem2 options to RecyclerView rows of tinted icons. The theme color marks the
 * selected option and the white-background color marks the rest. A tap on a row goes through
 * OptionClickListener to the OnOptionSelectedListener with the bound position. Selection flags are
 * only read here, so the owner must change them and refresh the adapter.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;

import java.util.ArrayList;

import app.editor.listener.OnOptionSelectedListener;
import app.editor.model.CategoryItem2;

public class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<CategoryItem2> items;

    public OnOptionSelectedListener listener;

    public OptionListAdapter(Context context, ArrayList<CategoryItem2> items, OnOptionSelectedListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        OptionViewHolder optionHolder = (OptionViewHolder)holder;

        if(items.get(position).selected)
        {
            // The tint is set on the ImageView rather than on a drawable, so it still applies
            // after setImageResource below swaps the image.
            optionHolder.iconView.setColorFilter(context.getResources().getColor(R.color.theme));
        }

        else
        {
            optionHolder.iconView.setColorFilter(context.getResources().getColor(R.color.white_background));
        }

        // Any failure setting the icon is only printed, so binding still goes on to attach the
        // click listener below.
        try
        {
            optionHolder.iconView.setImageResource(items.get(position).icon);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        optionHolder.layout.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.row_main_edit_option, parent, false);
        return new OptionViewHolder(v);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder
    {
        public LinearLayout layout;
        public ImageView iconView;

        public OptionViewHolder(View v)
        {
            super(v);
            layout = v.findViewById(R.id.ll_main);
            iconView = v.findViewById(R.id.imgv_icon);
        }
    }
}
