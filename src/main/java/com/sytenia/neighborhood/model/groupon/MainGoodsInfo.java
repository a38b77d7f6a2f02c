/*
 * Holds a main title, a subtitle, a list of BaseGoodsInfo items and two int codes, furtherMore and
 * type.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;
import java.util.List;

/**
 * A block of the group-buy home page; furtherMore 0 hides the "more" entry.
 */
public class MainGoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mainTitle;
	private String subTitle;
	/**
	 * An int, so it reads 0 when never set, which per the class comment hides the more entry.
	 */
	private int furtherMore;
	private List<BaseGoodsInfo> items;
	/**
	 * type is an int code with no values checked here.
	 */
	private int type;

	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public int getFurtherMore() {
		return furtherMore;
	}

	public void setFurtherMore(int furtherMore) {
		this.furtherMore = furtherMore;
	}

	public List<BaseGoodsInfo> getItems() {
		return items;
	}

	public void setItems(List<BaseGoodsInfo> items) {
		this.items = items;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
