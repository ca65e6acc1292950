// Part of the SvgLoader stand-in: turns a decoded SVG into a drawable for Glide 3.
package com.ahmadrosid.svgloader;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * SVG to PictureDrawable (AndroidSVG's renderToPicture).
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode) {
        return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }

    @Override
    public String getId() {
        return "com.ahmadrosid.svgloader.SvgDrawableTranscoder";
    }
}
