/*
 * Holds the list-level data for one goods item: ids, name, image URL, three prices, remaining
 * group-buy time, sold count and a service URL. Every field is a plain value with a getter and
 * setter; nothing is derived.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;

/**
 * One goods item in a list.
 */
public class BaseGoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * groupGoodsCommonId is a second id kept apart from id; the class does not relate the two.
	 */
	private int groupGoodsCommonId;
	private String name;
	private String imageUrl;
	private double price;
	/**
	 * price, minPrice and marketPrice are independent doubles; no ordering among them is enforced
	 * here.
	 */
	private double minPrice;
	private double marketPrice;
	/**
	 * A long, so millisecond counts past Integer.MAX_VALUE (about 24.8 days) still fit.
	 */
	private long remainTime; // milliseconds left for a group buy
	private int saleNum;
	private String serviceUrl;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupGoodsCommonId() {
		return groupGoodsCommonId;
	}

	public void setGroupGoodsCommonId(int groupGoodsCommonId) {
		this.groupGoodsCommonId = groupGoodsCommonId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(double minPrice) {
		this.minPrice = minPrice;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public long getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}

	public int getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
}
