// Stand-in for SvgLoader's Glide set-up, under the short name the app calls: b_3 is a Glide 3
// request builder that loads an SVG from a Uri and shows it as a PictureDrawable (AndroidSVG).
package f.a.a;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Callers add the cache strategy, load(uri) and into(imageView).
 */
public class d_2 {
    public GenericRequestBuilder<Uri, InputStream, SVG, PictureDrawable> b_3;

    public d_2(Activity activity) {
        b_3 = Glide.with(activity)
                .using(new StreamUriLoader(activity), InputStream.class)
                .from(Uri.class)
                .as(SVG.class)
                .transcode(new SvgDrawableTranscoder(), PictureDrawable.class)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<SVG>(new SvgDecoder()))
                .decoder(new SvgDecoder())
                .listener(new SvgSoftwareLayerSetter());
    }
}
