/*
 * Bundles the chosen GoodsItem with a buy count, freight and total price. totalPrice is stored as
 * given; nothing here computes it from price, buyCount and freight.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;

/**
 * What the buyer picked on the goods page, carried to the order confirmation page.
 */
public class AffirmOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private GoodsItem goodsItem;
	private int buyCount;
	/**
	 * Money is held as double, which cannot represent most decimal fractions exactly.
	 */
	private double freight;
	private double totalPrice;

	public GoodsItem getGoodsItem() {
		return goodsItem;
	}

	public void setGoodsItem(GoodsItem goodsItem) {
		this.goodsItem = goodsItem;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public double getFreight() {
		return freight;
	}

	public void setFreight(double freight) {
		this.freight = freight;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
