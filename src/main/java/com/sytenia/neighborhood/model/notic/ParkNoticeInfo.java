package com.sytenia.neighborhood.model.notic;

import java.io.Serializable;

/**
 * How many month cards are about to expire.
 */
public class ParkNoticeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int total;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
