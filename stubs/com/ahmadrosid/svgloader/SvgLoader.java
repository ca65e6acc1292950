// Stand-in for SvgLoader (com.ahmadrosid.svgloader.SvgLoader): it hands the work on to Glide 3 and
// AndroidSVG, loading an SVG from a URL and showing it as a PictureDrawable.
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * pluck() is the shared loader; with(activity) sets up its Glide request, load(url, imageView)
 * shows the SVG at url in the view.
 */
public class SvgLoader {
    public static SvgLoader instance;
    public GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> requestBuilder;

    public static SvgLoader pluck() {
        if (instance == null) {
            instance = new SvgLoader();
        }
        return instance;
    }

    public SvgLoader with(Activity activity) {
        requestBuilder = Glide.with(activity)
                .using(new StreamUriLoader(activity), InputStream.class)
                .from(Uri.class)
                .as(SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<SVG>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgSoftwareLayerSetter());
        return this;
    }

    public SvgLoader load(String url, ImageView imageView) {
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE).load(Uri.parse(url)).into(imageView);
        return this;
    }
}
