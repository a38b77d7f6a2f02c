/*
 * Holds one order line as plain fields: unit and paid prices as doubles, a quantity, several ids,
 * display text and two evaluation state codes. Accessors only read and write fields, and it
 * implements Serializable with no custom serialization hooks.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {

    private int id;
    /**
     * Prices are doubles, so sums or products of them carry binary rounding error, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; nothing here rounds them.
     */
    private double goodsPrice;
    private int goodsNum;
    private int goodsImageId;
    /**
     * goodsPayPrice is stored on its own and never computed from goodsPrice and goodsNum here, so
     * a price of 9.9 with quantity 2 need not come with a pay price of 19.8.
     */
    private double goodsPayPrice;
    private int orderCommonId;
    private int groupGoodsCommonId;
    private int groupGoodsId;
    private int goodsCommonId;
    private int goodsId;
    private String goodsName;
    private String goodsSpec;
    private String goodsImageUrl;
    /**
     * The two evaluation states are raw ints whose codes are not interpreted here; both read as 0
     * until set.
     */
    private int evaluationState;
    private int evaluationAgainState;

    public int getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(int evaluationState) {
        this.evaluationState = evaluationState;
    }

    public int getEvaluationAgainState() {
        return evaluationAgainState;
    }

    public void setEvaluationAgainState(int evaluationAgainState) {
        this.evaluationAgainState = evaluationAgainState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsImageId() {
        return goodsImageId;
    }

    public void setGoodsImageId(int goodsImageId) {
        this.goodsImageId = goodsImageId;
    }

    public double getGoodsPayPrice() {
        return goodsPayPrice;
    }

    public void setGoodsPayPrice(double goodsPayPrice) {
        this.goodsPayPrice = goodsPayPrice;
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

    public int getGroupGoodsId() {
        return groupGoodsId;
    }

    public void setGroupGoodsId(int groupGoodsId) {
        this.groupGoodsId = groupGoodsId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }
}
