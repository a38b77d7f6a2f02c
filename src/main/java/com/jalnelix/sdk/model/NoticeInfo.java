/*
 * Holds one notice under snake_case field names that must match the reply keys exactly;
 * NoticeDetailData carries the same values in camelCase, and a reply in that style would leave
 * every differently named field here null.
 */
package com.jalnelix.sdk.model;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class NoticeInfo {
    private String add_time;
    private String content;
    private String content_remark;
    private String dep_name;
    /**
     * is_system, is_top and is_urgent stay as text; a JSON true is kept as "true", so any boolean
     * test has to go through the string.
     */
    private String is_system;
    private String is_top;
    private String is_urgent;
    private String location;
    private String notice_id;
    private String publisher;
    private String title;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_remark(String content_remark) {
        this.content_remark = content_remark;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
