/*
 * Carries two repair counters, confirming and total, as plain ints.
 */
package com.sytenia.neighborhood.model.notic;

import java.io.Serializable;

public class HomeRepairNotice implements Serializable {
	
	/**
	 * Both counts default to 0, so an unset value reads as zero and not as missing.
	 */
	private int confirming;
	private int total;
	public int getConfirming() {
		return confirming;
	}
	public void setConfirming(int confirming) {
		this.confirming = confirming;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	
}
