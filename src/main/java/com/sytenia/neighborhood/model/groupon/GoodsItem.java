/*
 * Holds one sku's id, the id of its group goods, its spec name, image URL, prices and stock, plus
 * two flags, selectable and checked. It only stores these values; nothing ties checked to
 * selectable or to storage.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;

/**
 * One sku of a goods item.
 */
public class GoodsItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * groupGoodsId links the sku to its goods by id; the class holds no reference to that goods.
	 */
	private int groupGoodsId;
	private String specName;
	private String goodsCommonImageUrl;
	private double price;
	private double marketPrice;
	private int storage;
	/**
	 * Both flags are primitives and read false until set, so a new item is neither selectable nor
	 * checked.
	 */
	private boolean selectable;
	private boolean checked;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupGoodsId() {
		return groupGoodsId;
	}

	public void setGroupGoodsId(int groupGoodsId) {
		this.groupGoodsId = groupGoodsId;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getGoodsCommonImageUrl() {
		return goodsCommonImageUrl;
	}

	public void setGoodsCommonImageUrl(String goodsCommonImageUrl) {
		this.goodsCommonImageUrl = goodsCommonImageUrl;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getStorage() {
		return storage;
	}

	public void setStorage(int storage) {
		this.storage = storage;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
