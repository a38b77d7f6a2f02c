/*
 * Serializable order record: its id and order number, the ordered goods as OrderGoodsBean entries,
 * a numeric state, money amounts, buyer contact data, shipping details and a list of TimeLinesBean
 * steps. It only stores values; nothing here derives one field from another.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the group-buy shop.
 */
public class OrderListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String orderSn;
	/**
	 * The lists are stored and returned by reference, with no copy and no null check.
	 */
	private List<OrderGoodsBean> orderGoods;
	/**
	 * orderState is a bare int; this class gives no names to its values.
	 */
	private int orderState;
	/**
	 * Amounts are doubles, so arithmetic on them is binary floating point: 0.1 + 0.2 gives
	 * 0.30000000000000004 and prints that way unless formatted.
	 */
	private double orderAmount;
	private String warn;
	/**
	 * The time values are Strings; nothing here parses them, so their format is whatever the
	 * sender supplied.
	 */
	private String payLoseTime;
	private String sysTime;
	private String delayTime;
	private String buyerDesc;
	private String buyerName;
	private String buyerPhone;
	private String buyerAddress;
	/**
	 * goodsAmount and shippingFee are kept apart from orderAmount; this class does not check that
	 * they add up to it.
	 */
	private double goodsAmount;
	private double shippingFee;
	private String shippingTypeName;
	private String shippingCode;
	private List<TimeLinesBean> timelines;
	private int buyerId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public List<OrderGoodsBean> getOrderGoods() {
		return orderGoods;
	}

	public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
		this.orderGoods = orderGoods;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getWarn() {
		return warn;
	}

	public void setWarn(String warn) {
		this.warn = warn;
	}

	public String getPayLoseTime() {
		return payLoseTime;
	}

	public void setPayLoseTime(String payLoseTime) {
		this.payLoseTime = payLoseTime;
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public String getDelayTime() {
		return delayTime;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}

	public String getBuyerDesc() {
		return buyerDesc;
	}

	public void setBuyerDesc(String buyerDesc) {
		this.buyerDesc = buyerDesc;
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

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public double getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(double goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public double getShippingFee() {
		return shippingFee;
	}

	public void setShippingFee(double shippingFee) {
		this.shippingFee = shippingFee;
	}

	public String getShippingTypeName() {
		return shippingTypeName;
	}

	public void setShippingTypeName(String shippingTypeName) {
		this.shippingTypeName = shippingTypeName;
	}

	public String getShippingCode() {
		return shippingCode;
	}

	public void setShippingCode(String shippingCode) {
		this.shippingCode = shippingCode;
	}

	public List<TimeLinesBean> getTimelines() {
		return timelines;
	}

	public void setTimelines(List<TimeLinesBean> timelines) {
		this.timelines = timelines;
	}

	public int getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(int buyerId) {
		this.buyerId = buyerId;
	}
}
