/*
 * Holds one payment record's id and amount, both kept as the strings the server sends; the class
 * does no parsing or checks.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

/**
 * The detail of one payment record.
 */
public class PayedListDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
