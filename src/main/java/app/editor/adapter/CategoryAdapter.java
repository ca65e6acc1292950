package app.editor.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinodex.qotivation.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for category rows. Each item is a JSONObject whose "icon" string is parsed as a Uri
 * and whose "name" fills the title.
 */
public class CategoryAdapter extends BaseAdapter
{
    public Context context;
    public ArrayList<JSONObject> items;
    public ImageLoader requestManager;

    public CategoryAdapter(Context context, ArrayList<JSONObject> items, Activity activity)
    {
        super();
        this.context = context;
        this.items = items;

        requestManager = ImageLoader.getInstance();
        requestManager.init(ImageLoaderConfiguration.createDefault(context));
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

            holder.titleView = (TextView) view.findViewById(R.id.txt_title);
            holder.iconView = (ImageView) view.findViewById(R.id.imgv_icon);

            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }

        try
        {
            // The shared instance is created on first bind only, but its a field is replaced on
            // every bind.
            if (f.a.a.c_2.b == null) {
                f.a.a.c_2.b = new f.a.a.c_2();
            }
            f.a.a.c_2 loader = f.a.a.c_2.b;
            // Requires context to be an Activity. Any other Context throws ClassCastException,
            // which the JSONException catch below does not handle.
            loader.a = new f.a.a.d_2((Activity) context);
            // A missing "icon" or "name" key throws JSONException, which is only logged, and the
            // rest of this block is skipped.
            Uri uri = Uri.parse(items.get(position).getString("icon"));
            loader.a.b_3.diskCacheStrategy(DiskCacheStrategy.SOURCE).load(uri).into(holder.iconView);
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
