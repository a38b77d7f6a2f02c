// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.content.Intent;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

/** Opens {@link PreviewActivity} on a list of pictures. */
public final class PreviewBuilder {
    public enum IndicatorType {
        /** One dot per picture. */
        Dot
    }

    private final Activity mActivity;
    private final Intent mIntent;

    private PreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, PreviewActivity.class);
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> images) {
        mIntent.putParcelableArrayListExtra(PreviewActivity.KEY_IMAGES, new ArrayList<IPreviewInfo>(images));
        return this;
    }

    public PreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(PreviewActivity.KEY_POSITION, index);
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(PreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        // This only starts the activity with the default transition; the library's builder also
        // calls overridePendingTransition(0, 0) after it, so the preview's own zoom animation is
        // not covered by a window animation.
        mActivity.startActivity(mIntent);
    }
}
