// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: only the members this project calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A plain AppCompatTextView; backgrounds come from android:background or DrawableCreator. */
public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
