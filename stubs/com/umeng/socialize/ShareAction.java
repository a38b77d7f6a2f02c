// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this
// project calls. A share is handed to the target app through the system's ACTION_SEND; the board
// is a real dialog listing the targets.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Sends the page to the chosen platform's app; fails through the callback when that app is missing. */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        if (web.getDescription() != null) {
            text.append(web.getDescription()).append('\n');
        }
        text.append(web.toUrl());
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .setPackage(platform.getPackageName());
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException(platform.getName() + "未安装", e));
            }
            return;
        }
        // onResult fires as soon as the target app opens, without knowing whether the user went on
        // to share, while the library reports the platform's answer and can also call onCancel,
        // which this stub never does.
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    public void open() {
        open(new ShareBoardConfig());
    }

    /** Shows the board; picking a target shares to it. */
    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getName();
        }
        // This is a plain text list of platform names, not the library's board of platform icons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(config.getTitleText())
                .setItems(labels, (dialog, which) -> setPlatform(displayList[which]).share());
        if (config.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel());
        }
        if (config.getOnDismissListener() != null) {
            builder.setOnDismissListener(d -> config.getOnDismissListener().onDismiss());
        }
        AlertDialog dialog = builder.show();
        if (config.getBackgroundColor() != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
        }
    }
}
