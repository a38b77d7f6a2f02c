/*
 * Event object with no fields; its type is the whole message.
 */
package com.sytenia.neighborhood.event;

/**
 * 物业社区帖子详情点赞数据更新类
 */
public class PropertyPraiseInfoDetailZanUpdateEvent {

    public PropertyPraiseInfoDetailZanUpdateEvent(){

    }

}
