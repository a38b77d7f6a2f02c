package com.sytenia.neighborhood.home.function;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page (an image URL) with Glide; the default banner shows until it has loaded.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.drawable.home_banner_normal).into(imageView);
    }
}
