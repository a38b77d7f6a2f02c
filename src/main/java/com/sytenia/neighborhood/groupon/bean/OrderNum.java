package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * How many orders the buyer has in each state.
 */
public class OrderNum implements Serializable {

	private static final long serialVersionUID = 1L;

	private int unpaid;
	private int unshipped;
	private int unreceived;
	private int unevaluated;

	public int getUnpaid() {
		return unpaid;
	}

	public void setUnpaid(int unpaid) {
		this.unpaid = unpaid;
	}

	public int getUnshipped() {
		return unshipped;
	}

	public void setUnshipped(int unshipped) {
		this.unshipped = unshipped;
	}

	public int getUnreceived() {
		return unreceived;
	}

	public void setUnreceived(int unreceived) {
		this.unreceived = unreceived;
	}

	public int getUnevaluated() {
		return unevaluated;
	}

	public void setUnevaluated(int unevaluated) {
		this.unevaluated = unevaluated;
	}
}
