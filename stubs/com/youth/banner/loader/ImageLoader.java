// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves: only the members this project calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes and fills a banner's image views. */
public abstract class ImageLoader {

    /** Shows path (a URL, a drawable id, ...) in the image view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
