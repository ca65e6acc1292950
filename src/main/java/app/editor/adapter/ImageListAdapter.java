/*
 * Binds ImageItem entries to RecyclerView thumbnails loaded with Glide. Each thumbnail shows a
 * progress animation until its image arrives and a tinted marker when the item is selected.
 * Tapping a thumbnail goes through ImageClickListener to the OnImageSelectedListener with the
 * bound position. Selected flags are not changed here, so the owner must update them and notify
 * the adapter to move the marker.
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
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import app.editor.listener.OnImageSelectedListener;
import app.quote.editor.model.ImageItem;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public ArrayList<ImageItem> items;

    public OnImageSelectedListener listener;
    public ImageLoader imageLoader;

    public ImageListAdapter(Context context, ArrayList<ImageItem> items, OnImageSelectedListener listener)
    {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Initializes the shared Universal Image Loader singleton with a default configuration
        // built from this context.
        imageLoader = ImageLoader.getInstance();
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
        ImageViewHolder iconViewHolder = (ImageViewHolder)holder;

        // The item's image string is the Glide source, and the full load replaces the thumbnail
        // once it finishes.
        DrawableTypeRequest<String> requestBuilder = Glide.with(context).load(items.get(position).image);

        // Thumbnail request showing the progress animation, signed with the app version
        Integer progressResource = R.drawable.progress_gif;
        DrawableRequestBuilder<Integer> thumbnailRequest = Glide.with(context).load(progressResource)
                .signature(ApplicationVersionSignature.obtain(context));
        // Calling into() on a recycled view cancels Glide's earlier request for that view, so a
        // fast scroll does not leave an older row's image in this cell.
        requestBuilder.thumbnail(thumbnailRequest).into(iconViewHolder.iconView);

        if(items.get(position).selected)
        {
            iconViewHolder.selectedView.setVisibility(View.VISIBLE);
        }

        else
        {
            // GONE here, unlike the INVISIBLE used by the font and shape lists, removes the
            // marker's space from the layout of unselected cells.
            iconViewHolder.selectedView.setVisibility(View.GONE);
        }

        iconViewHolder.selectedView.setColorFilter(ContextCompat.getColor(context, R.color.theme));
        // Only taps on the image view itself are reported, with the position from this bind.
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
