package app.editor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.brinodex.qotivation.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for category rows. Each item is a JSONObject whose "icon" URL is loaded as an SVG
 * and whose "name" fills the title.
 */
public class CategoryAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<JSONObject> items;
    public ImageLoader imageLoader;

    public CategoryAdapter(Context context, ArrayList<JSONObject> items, Activity activity)
    {
        super();
        this.context = context;
        this.items = items;

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is reordered or
        // changed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        CategoryViewHolder holder;
        // The holder is created once per inflated row and stored as its tag, so recycled rows skip
        // the findViewById lookups.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            holder = new CategoryViewHolder();

            view = inflater.inflate(R.layout.row_category, null);

            holder.titleView = view.findViewById(R.id.txt_title);
            holder.iconView = view.findViewById(R.id.imgv_icon);

            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }

        try
        {
            // Requires context to be an Activity. Any other Context throws ClassCastException,
            // which the JSONException catch below does not handle.
            // A missing "icon" or "name" key throws JSONException, which is only logged, and the
            // rest of this block is skipped.
            SvgLoader.pluck().with((Activity) context).load(items.get(position).getString("icon"), holder.iconView);
            holder.titleView.setText(items.get(position).getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    public class CategoryViewHolder
    {
        public ImageView iconView;
        public TextView titleView;
    }
}
