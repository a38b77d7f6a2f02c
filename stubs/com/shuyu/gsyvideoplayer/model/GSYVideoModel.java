// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose player needs native code: only the members this project calls.
package com.shuyu.gsyvideoplayer.model;

/** One video of a list: its address and title. */
public class GSYVideoModel {
    private final String url;
    private final String title;

    public GSYVideoModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
