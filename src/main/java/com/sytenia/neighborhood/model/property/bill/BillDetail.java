/*
 * Describes one bill line: String ids, the due and paid amounts for principal and penalty, and the
 * item the line belongs to. It mirrors ArrearList but keeps its ids as text, and it derives its
 * outstanding figure from the amounts instead of storing it.
 */
package com.sytenia.neighborhood.model.property.bill;

public class BillDetail {
	private String id;
	private String costInfoId;
	private double payableAmount;
	private double payedAmount;
	private double payablePenalty;
	private double payedPenalty;

	private String itemName;
	private String itemId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCostInfoId() {
		return costInfoId;
	}

	public void setCostInfoId(String costInfoId) {
		this.costInfoId = costInfoId;
	}

	public double getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}

	public double getPayedAmount() {
		return payedAmount;
	}

	public void setPayedAmount(double payedAmount) {
		this.payedAmount = payedAmount;
	}

	public double getPayablePenalty() {
		return payablePenalty;
	}

	public void setPayablePenalty(double payablePenalty) {
		this.payablePenalty = payablePenalty;
	}

	public double getPayedPenalty() {
		return payedPenalty;
	}

	public void setPayedPenalty(double payedPenalty) {
		this.payedPenalty = payedPenalty;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * Returns the whole outstanding balance, principal and penalty together, in the same way as
	 * ArrearList.getArrears; e.g. 200 + 10 - 200 - 0 = 10, which equals the unpaid penalty alone
	 * only when the principal is fully paid.
	 */
	public double getArrearsPenalty() {
		return payableAmount + payablePenalty - payedAmount - payedPenalty;
	}

}
