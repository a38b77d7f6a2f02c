// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** One picture of a preview. */
public interface IPreviewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail is on screen. */
    Rect getBounds();

    /** A video to play instead, or empty. */
    String getVideoUrl();
}
