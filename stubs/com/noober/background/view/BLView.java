// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: only the members this project calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** A plain View; backgrounds come from android:background or DrawableCreator. */
public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
