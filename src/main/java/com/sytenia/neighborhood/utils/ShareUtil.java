/*
 * Opens the WeChat share board with a fixed card that invites people to download the app. The card
 * has a title, the bundled icon and a description that repeats the download address.
 */
package com.sytenia.neighborhood.utils;

import android.app.Activity;
import android.graphics.Color;

import com.galvivik.xinghe.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareUtil {
    private static final String DOWNLOAD_URL = "http://app-download.example/dl/dl";

    /** Opens the WeChat share board with the app's download page (an invitation to install). */
    public static void shareWX2Download(Activity activity) {
        // DOWNLOAD_URL is both the card's link and the end of its description text, so changing it
        // changes both.
        UMWeb umWeb = new UMWeb(DOWNLOAD_URL);
        umWeb.setTitle("分享一个应用：左邻右家");
        umWeb.setThumb(new UMImage(activity, R.drawable.share_icon));
        umWeb.setDescription("这个应用很不错，给你推荐一下，下载地址：   " + DOWNLOAD_URL);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setIndicatorVisibility(false);
        config.setTitleText("分享");
        config.setShareboardBackgroundColor(Color.WHITE);
        // Unlike ShareManager, this attaches no result or dismiss callback.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .open(config);
    }
}
