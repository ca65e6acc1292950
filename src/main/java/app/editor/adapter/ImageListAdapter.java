package app.editor.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.editor.listener.OnImageSelectedListener;
import app.editor.model.ImageItem;

/**
 * RecyclerView adapter for image choices. It loads each item's image into its thumbnail and shows
 * a selection mark on the chosen one.
 */
public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<ImageItem> items;

    public OnImageSelectedListener listener;
    public f.l.a.b.d_2 requestManager;

    public ImageListAdapter(Context context, ArrayList<ImageItem> items, OnImageSelectedListener listener)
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
        ImageViewHolder iconViewHolder = (ImageViewHolder)holder;

        f.d.a.b requestBuilder = f.d.a.e_2.e(context).a(items.get(position).image);

        // Thumbnail request showing the progress animation, signed with the app version
        f.d.a.i_2 thumbnailManager = f.d.a.e_2.e(context);
        Integer progressResource = R.drawable.progress_gif;
        f.d.a.c_2 thumbnailRequest = thumbnailManager.b(Integer.class);
        Context appContext = thumbnailManager.a;
        ConcurrentHashMap<String, f.d.a.m.c_2> signatures = f.d.a.r.a.a;
        String packageName = appContext.getPackageName();
        // Signatures are kept in a static map keyed by package name, so the package lookup below
        // runs only until one is stored.
        f.d.a.m.c_2 signature = signatures.get(packageName);
        if (signature == null)
        {
            PackageInfo packageInfo;
            try
            {
                packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            }

            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
                packageInfo = null;
            }

            // If the package info cannot be read, a random UUID is used instead. The stored value
            // then has no link to the version code.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new f.d.a.r.c_2(version);
            // If another thread stored a signature first, that one is adopted, so every caller
            // shares a single instance per package.
            f.d.a.m.c_2 existing = signatures.putIfAbsent(packageName, signature);
            if (existing != null)
            {
                signature = existing;
            }
        }
        thumbnailRequest.l = signature;
        thumbnailRequest.k = progressResource;
        thumbnailRequest.m = true;
        // Fails fast with IllegalArgumentException rather than letting a request serve as its own
        // thumbnail.
        if (requestBuilder.equals(thumbnailRequest))
        {
            throw new IllegalArgumentException("You cannot set a request as a thumbnail for itself. Consider using clone() on the request you are passing to thumbnail()");
        }
        requestBuilder.o = thumbnailRequest;
        requestBuilder.f(iconViewHolder.iconView);

        if(items.get(position).selected)
        {
            iconViewHolder.selectedView.setVisibility(View.VISIBLE);
        }

        else
        {
            // Both branches are needed because holders are recycled. GONE, unlike INVISIBLE in the
            // other adapters, also frees the mark's space.
            iconViewHolder.selectedView.setVisibility(View.GONE);
        }

        f.b.a.a.a.w(context, R.color.theme, iconViewHolder.selectedView);
        // Only the thumbnail is clickable, not the whole row. The position is fixed at bind time.
        iconViewHolder.iconView.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.row_edit_imagelist, parent, false);
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView iconView;
        public ImageView selectedView;

        public ImageViewHolder(View v)
        {
            super(v);
            iconView = v.findViewById(R.id.imgv_icon);
            selectedView = v.findViewById(R.id.imgv_selected);
        }
    }
}
