// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: only the members this project calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A plain AppCompatEditText; backgrounds come from android:background or DrawableCreator. */
public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
