package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;

import java.util.ArrayList;

import app.editor.listener.OnShapeSelectedListener;
import app.editor.model.BackgroundItem;

/**
 * RecyclerView adapter listing shape backgrounds. Each item's image is loaded into the icon, with
 * a mark on the selected one.
 */
public class ShapeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<BackgroundItem> items;
    public OnShapeSelectedListener listener;
    public f.l.a.b.d_2 requestManager;

    public ShapeListAdapter(Context context, ArrayList<BackgroundItem> items, OnShapeSelectedListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        requestManager = f.l.a.b.d_2.c();
        requestManager.d(f.l.a.b.e_2.a(context));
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

        f.b.a.a.a.w(context, R.color.theme, shapeHolder.selectedView);

        // Both branches set visibility because holders are recycled. INVISIBLE keeps the mark's
        // space, so thumbnails do not move.
        if(items.get(position).selected)
        {
            shapeHolder.selectedView.setVisibility(View.VISIBLE);
        }

        else
        {
            shapeHolder.selectedView.setVisibility(View.INVISIBLE);
        }

        f.d.a.e_2.e(context).a(items.get(position).image).f(shapeHolder.iconView);
        // Only the icon takes clicks. The position is fixed at bind time, so a list change without
        // a rebind reports a stale index.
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
