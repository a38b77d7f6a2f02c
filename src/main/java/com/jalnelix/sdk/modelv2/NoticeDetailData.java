/*
 * Holds one notice: id, title, content and contentRemark, publisher, depName, addTime, location
 * and three flags (isSystem, isTop, isUrgent), all read-only strings. It declares the same eleven
 * fields as NoticeInfo but shares no type with it, so one cannot be passed where the other is
 * expected.
 */
package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class NoticeDetailData {
    private String addTime;
    private String content;
    private String contentRemark;
    private String depName;
    /**
     * The three is* flags are text; a JSON true becomes "true".
     */
    private String isSystem;
    private String isTop;
    private String isUrgent;
    private String location;
    private String noticeId;
    private String publisher;
    private String title;

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getContentRemark() {
        return contentRemark;
    }

    public String getDepName() {
        return depName;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public String getIsTop() {
        return isTop;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public String getLocation() {
        return location;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }
}
