// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.textview.marqueen;

/** One marquee row: a title and a second text (e.g. a time). */
public class ComplexItemEntity {
    private final String title;
    private final String subTitle;

    public ComplexItemEntity(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
