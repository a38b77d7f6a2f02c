/*
 * Holds the full data for one goods item: type, name, image, prices, freight, stock, sales and
 * remaining time, a buyer count with head-image URLs, an evaluation count with a list of comments,
 * the image list, the description and the list of GoodsItem skus. It only stores values. No count
 * is derived from the lists next to it, so buyerCount and evaluationCount may differ from the
 * sizes of userHeadImgs and commentList.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;
import java.util.List;

/**
 * The goods detail page: the goods, its pictures, buyers and first comments.
 * mobileBody is a JSON array of GoodsTextImage.
 */
public class GoodsDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * type is a plain int code with no values checked here.
	 */
	private int type;
	private String name;
	private String imageUrl;
	private double price;
	private double marketPrice;
	private double freight;
	/**
	 * storage here is one stock figure for the goods; each GoodsItem in goodsList also carries its
	 * own storage.
	 */
	private int storage;
	private int saleNum;
	/**
	 * A long, the same type as remainTime in BaseGoodsInfo.
	 */
	private long remainTime;
	private int buyerCount;
	private List<String> userHeadImgs;
	private int evaluationCount;
	private List<CommentItem> commentList;
	private List<GoodsImage> imageList;
	/**
	 * Kept as the raw JSON string; nothing here parses it, so readers must turn it into
	 * GoodsTextImage blocks themselves.
	 */
	private String mobileBody;
	private List<GoodsItem> goodsList;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getFreight() {
		return freight;
	}

	public void setFreight(double freight) {
		this.freight = freight;
	}

	public int getStorage() {
		return storage;
	}

	public void setStorage(int storage) {
		this.storage = storage;
	}

	public int getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}

	public long getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}

	public int getBuyerCount() {
		return buyerCount;
	}

	public void setBuyerCount(int buyerCount) {
		this.buyerCount = buyerCount;
	}

	public List<String> getUserHeadImgs() {
		return userHeadImgs;
	}

	public void setUserHeadImgs(List<String> userHeadImgs) {
		this.userHeadImgs = userHeadImgs;
	}

	public int getEvaluationCount() {
		return evaluationCount;
	}

	public void setEvaluationCount(int evaluationCount) {
		this.evaluationCount = evaluationCount;
	}

	public List<CommentItem> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CommentItem> commentList) {
		this.commentList = commentList;
	}

	public List<GoodsImage> getImageList() {
		return imageList;
	}

	public void setImageList(List<GoodsImage> imageList) {
		this.imageList = imageList;
	}

	public String getMobileBody() {
		return mobileBody;
	}

	public void setMobileBody(String mobileBody) {
		this.mobileBody = mobileBody;
	}

	public List<GoodsItem> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsItem> goodsList) {
		this.goodsList = goodsList;
	}
}
