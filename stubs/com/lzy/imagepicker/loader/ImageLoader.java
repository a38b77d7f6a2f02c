// Stand-in for ImagePicker (com.lzy.imagepicker), which no registry serves: only the members this project calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Draws the picker's thumbnails. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
