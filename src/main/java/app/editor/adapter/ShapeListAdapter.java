/*
 * Binds BackgroundItem entries to RecyclerView cells. Each cell shows its shape image through
 * Glide and a theme-tinted marker visible only on selected items. Tapping an image goes through
 * ShapeClickListener to the OnShapeSelectedListener with the bound position. The adapter never
 * changes selected flags itself, so the owner must update them and notify it.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import app.editor.listener.OnShapeSelectedListener;
import app.model.BackgroundItem;

public class ShapeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<BackgroundItem> items;
    public OnShapeSelectedListener listener;
    public ImageLoader imageLoader;

    public ShapeListAdapter(Context context, ArrayList<BackgroundItem> items, OnShapeSelectedListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        // Initializes the shared Universal Image Loader singleton with a default configuration
        // built from this context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ShapeViewHolder shapeHolder = (ShapeViewHolder)holder;

        shapeHolder.selectedView.setColorFilter(ContextCompat.getColor(context, R.color.theme));

        if(items.get(position).selected)
        {
            shapeHolder.selectedView.setVisibility(View.VISIBLE);
        }

        else
        {
            // INVISIBLE keeps the marker's space, so a cell's layout does not change when its
            // selection is cleared.
            shapeHolder.selectedView.setVisibility(View.INVISIBLE);
        }

        // Glide cancels any earlier request on this recycled view before loading, so an older
        // item's image does not land in this cell.
        Glide.with(context).load(items.get(position).image).into(shapeHolder.iconView);
        // Each bind attaches a new listener, replacing the one from the view's previous position.
        shapeHolder.iconView.setOnClickListener(new ShapeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.row_shape_list, parent, false);
        return new ShapeViewHolder(v);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView iconView;
        public ImageView selectedView;

        public ShapeViewHolder(View v)
        {
            super(v);
            iconView = v.findViewById(R.id.imgv_icon);
            selectedView = v.findViewById(R.id.imgv_selected);
        }
    }
}
