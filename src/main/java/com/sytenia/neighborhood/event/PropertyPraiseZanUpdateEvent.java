/*
 * Event carrying a group list id, a user id and an open type, all set by the constructor and
 * public for receivers.
 */
package com.sytenia.neighborhood.event;

/**
 * 点赞数据变化更新类
 */
public class PropertyPraiseZanUpdateEvent {

    public int groupListId, openType;
    public String userId;

    public PropertyPraiseZanUpdateEvent(int groupListId, String userId,int openType){
        this.groupListId = groupListId;
        this.userId = userId;
        this.openType = openType;
    }

}
