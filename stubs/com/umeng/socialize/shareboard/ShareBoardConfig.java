// Stand-in for Umeng share (com.umeng.socialize.shareboard): only the members this project calls.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

/** Look of the board that lists the share targets. */
public class ShareBoardConfig {
    private boolean cancelButtonVisible = true;
    private String titleText;
    private Integer backgroundColor;
    private PopupWindow.OnDismissListener onDismissListener;

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    /** The board is a plain list, without page indicators. */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setTitleText(String title) {
        titleText = title;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Called when the board closes, whether a target was picked or not. */
    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    public String getTitleText() {
        return titleText;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }
}
