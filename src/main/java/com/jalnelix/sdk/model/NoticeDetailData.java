/*
 * Holds one notice in camelCase fields, while NoticeInfo keeps the same set of values under
 * snake_case names, so each class binds only to replies that use its own key style.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class NoticeDetailData {
    private String addTime;
    private String content;
    private String contentRemark;
    private String depName;
    /**
     * isSystem, isTop and isUrgent are kept as raw text with no conversion to boolean, so callers
     * compare strings themselves, and a missing key leaves null.
     */
    private String isSystem;
    private String isTop;
    private String isUrgent;
    private String location;
    private String noticeId;
    private String publisher;
    private String title;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentRemark(String contentRemark) {
        this.contentRemark = contentRemark;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
