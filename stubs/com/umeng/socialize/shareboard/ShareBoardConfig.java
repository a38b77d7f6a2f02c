// Stand-in for Umeng share (com.umeng.socialize.shareboard): only the members this project calls.
package com.umeng.socialize.shareboard;

/** Look of the board that lists the share targets. */
public class ShareBoardConfig {
    private boolean cancelButtonVisible = true;
    private String titleText;
    private Integer backgroundColor;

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
