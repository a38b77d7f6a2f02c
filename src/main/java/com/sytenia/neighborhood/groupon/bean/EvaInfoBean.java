/*
 * Holds a flat record of text fields, three integer credit scores, several int ids, two string
 * timestamps, a UserImage list and an editable flag. Every accessor only reads or writes its own
 * field, so no value is checked, derived or converted here. It implements Serializable, so
 * serializing an instance also requires the UserImage elements in the list to be serializable.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.user.UserImage;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances unreadable.
 */
public class EvaInfoBean implements Serializable{

    private String sellerDiscuss;
    /**
     * id and the other ids below are independent ints; the class keeps no link between
     * orderGoodsId, goodsId, goodsCommonId and groupGoodsCommonId.
     */
    private int id;
    private String goodsSpecName;
    private String goodsImgUrl;
    private int orderGoodsId;
    private int goodsId;
    private String sellerName;
    private String buyerPhone;
    private String buyerName;
    private int buyerId;
    /**
     * The three credit fields are plain ints with no range check; an unset score reads as 0, which
     * cannot be told apart from a stored 0.
     */
    private int sevalDesccredit;
    private int sevalServicecredit;
    private int sevalDeliverycredit;
    /**
     * Both timestamps are kept as raw strings; nothing here parses or orders them, so callers
     * comparing times must parse them first.
     */
    private String createTime;
    private String updateTime;
    private int orderCommonId;
    private int groupGoodsCommonId;
    private int goodsCommonId;
    /**
     * Defaults to false when never set, as does every other boolean or int field here.
     */
    private boolean editable;

    /**
     * content and list default to null, not empty, so callers reading getList should handle null
     * before iterating.
     */
    private String content;

    private List<UserImage> list;

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    /**
     * Returns the list reference itself, so changes a caller makes to it also change this bean's
     * state.
     */
    public List<UserImage> getList() {
        return list;
    }

    public void setList(List<UserImage> list) {
        this.list = list;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getOrderCommonId() {
        return orderCommonId;
    }

    public void setOrderCommonId(int orderCommonId) {
        this.orderCommonId = orderCommonId;
    }

    public int getGroupGoodsCommonId() {
        return groupGoodsCommonId;
    }

    public void setGroupGoodsCommonId(int groupGoodsCommonId) {
        this.groupGoodsCommonId = groupGoodsCommonId;
    }

    public int getGoodsCommonId() {
        return goodsCommonId;
    }

    public void setGoodsCommonId(int goodsCommonId) {
        this.goodsCommonId = goodsCommonId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSevalDesccredit() {
        return sevalDesccredit;
    }

    public void setSevalDesccredit(int sevalDesccredit) {
        this.sevalDesccredit = sevalDesccredit;
    }

    public int getSevalServicecredit() {
        return sevalServicecredit;
    }

    public void setSevalServicecredit(int sevalServicecredit) {
        this.sevalServicecredit = sevalServicecredit;
    }

    public int getSevalDeliverycredit() {
        return sevalDeliverycredit;
    }

    public void setSevalDeliverycredit(int sevalDeliverycredit) {
        this.sevalDeliverycredit = sevalDeliverycredit;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSellerDiscuss() {
        return sellerDiscuss;
    }

    public void setSellerDiscuss(String sellerDiscuss) {
        this.sellerDiscuss = sellerDiscuss;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


}
