// Stand-in for Umeng share (com.umeng.socialize.media): only the members this project calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A share thumbnail (an app drawable or an image address). Text shares carry no picture. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
