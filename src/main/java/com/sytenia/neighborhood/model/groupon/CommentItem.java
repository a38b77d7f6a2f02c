/*
 * Holds one comment: the buyer's name and image, the comment text and creation time, a star count,
 * the seller's reply and a list of attached images. Fields are only stored and read back; none is
 * checked or computed.
 */
package com.sytenia.neighborhood.model.groupon;

import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * A buyer's comment on goods, with the seller's reply.
 */
public class CommentItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String buyerName;
	private String buyerImage;
	private String content;
	/**
	 * createTime is kept as a string, so it is shown or compared as text unless parsed.
	 */
	private String createTime;
	/**
	 * An int with no range enforced here, so any count passed to the setter is kept.
	 */
	private int sevalDesccredit; // stars
	private String sellerDiscuss;
	private List<PropertyImageBean> list;

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerImage() {
		return buyerImage;
	}

	public void setBuyerImage(String buyerImage) {
		this.buyerImage = buyerImage;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getSevalDesccredit() {
		return sevalDesccredit;
	}

	public void setSevalDesccredit(int sevalDesccredit) {
		this.sevalDesccredit = sevalDesccredit;
	}

	public String getSellerDiscuss() {
		return sellerDiscuss;
	}

	public void setSellerDiscuss(String sellerDiscuss) {
		this.sellerDiscuss = sellerDiscuss;
	}

	public List<PropertyImageBean> getList() {
		return list;
	}

	public void setList(List<PropertyImageBean> list) {
		this.list = list;
	}
}
