/*
 * Supplies ListView rows for CategoryItem2 menu entries. Each row has a title, a drawable-resource
 * icon, and a theme background shown only on the selected entry. Rows are recycled through
 * getView's convertView, with a MenuViewHolder stored in the view tag so the child lookups run
 * once per inflated row.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinodex.qotivation.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import app.editor.model.CategoryItem2;

public class MenuAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<CategoryItem2> items;

    public MenuAdapter(Context context, ArrayList<CategoryItem2> items)
    {
        super();
        this.context = context;
        this.items = items;
        ImageLoader.getInstance();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        MenuViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new MenuViewHolder();

            // Because the parent is null, the row root's layout_ attributes are ignored until the
            // ListView assigns its own layout params.
            view = inflater.inflate(R.layout.row_menu, null);

            holder.titleView = view.findViewById(R.id.txt_title);
            holder.iconView = view.findViewById(R.id.imgv_icon);
            holder.layout = view.findViewById(R.id.ll_main);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }

        holder.titleView.setText(items.get(position).title);
        holder.iconView.setImageResource(items.get(position).icon);

        // The selection flag lives in the items, so getView only reflects it, and a change needs
        // notifyDataSetChanged to redraw.
        if(items.get(position).selected)
        {
            holder.layout.setBackground(context.getDrawable(R.drawable.bottom_right_corner_theme_15));
        }

        else
        {
            // The background must be cleared because a recycled view may still carry the selected
            // drawable from its previous position.
            holder.layout.setBackground(null);
        }

        return view;
    }

    public class MenuViewHolder
    {
        public ImageView iconView;
        public TextView titleView;
        public LinearLayout layout;
    }
}
