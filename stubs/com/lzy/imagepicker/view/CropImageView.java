// Stand-in for ImagePicker (com.lzy.imagepicker), which no registry serves: only the members this project calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The crop frame's view; here only its {@link Style} is used. */
public class CropImageView extends ImageView {
    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
