/*
 * Builds a web-page card from a title, url, description and thumbnail, then opens the share
 * library's board limited to WeChat chat and moments. Result and dismiss callbacks are optional.
 * The overload without a logo forwards a null logo, so it always uses the bundled share icon.
 */
package com.sytenia.neighborhood.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.galvivik.xinghe.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/** Shares a web page to WeChat friends or moments through the share board. */
public class ShareManager {

    public static void share(Activity activity, String title, String url, String description,
                             UMShareListener listener, PopupWindow.OnDismissListener onDismiss) {
        share(activity, title, url, null, description, listener, onDismiss);
    }

    /** logo is an image url; without one the app icon is the thumbnail. */
    public static void share(Activity activity, String title, String url, String logo, String description,
                             UMShareListener listener, PopupWindow.OnDismissListener onDismiss) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // An empty or null logo falls back to the bundled drawable; otherwise the logo string goes
        // to UMImage as a remote image.
        web.setThumb(TextUtils.isEmpty(logo) ? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, logo));
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        config.setTitleText("分享");
        config.setShareboardBackgroundColor(Color.WHITE);
        // Each listener is attached only when given, so callers may pass null for either one.
        if (onDismiss != null) config.setOnDismissListener(onDismiss);
        ShareAction action = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web);
        if (listener != null) action.setCallback(listener);
        action.open(config);
    }
}
