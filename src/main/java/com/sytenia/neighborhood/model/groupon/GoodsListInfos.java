/*
 * Holds a list of BaseGoodsInfo items with a main title and a subtitle; items is null until
 * setItems is called.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods.
 */
public class GoodsListInfos implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Items use the list-level BaseGoodsInfo form rather than GoodsDetailInfo.
	 */
	private List<BaseGoodsInfo> items;
	private String mainTitle;
	private String subTitle;

	public List<BaseGoodsInfo> getItems() {
		return items;
	}

	public void setItems(List<BaseGoodsInfo> items) {
		this.items = items;
	}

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
}
