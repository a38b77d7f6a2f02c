// Stand-in for Umeng share (com.umeng.socialize.media): only the members this project calls.
package com.umeng.socialize.media;

/** A web page to share: its address, title and description. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        // The share goes out as text (title, description, address), so the picture is not sent.
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
