/*
 * A coupon that can be taken off a bill, with its id, name and expiry text from the server.
 * selected is a separate boolean that marks whether the coupon is picked.
 */
package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;

/**
 * A coupon that can be taken off a bill.
 */
public class CouponItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String expire;
	/**
	 * Starts false and changes only through setSelected; no other field here depends on it.
	 */
	private boolean selected;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExpire() {
		return expire;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
