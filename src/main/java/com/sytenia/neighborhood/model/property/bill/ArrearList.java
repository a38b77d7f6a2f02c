/*
 * Holds one billed fee item with its due and paid amounts for principal and penalty, plus a
 * separately stored arrears-penalty figure. getArrears derives the outstanding balance from the
 * four amount fields on every call, so it always reflects the latest setter values.
 */
package com.sytenia.neighborhood.model.property.bill;

public class ArrearList {
	private int id;
	/**
	 * Kept as a double here, unlike the String ids in BillDetail, so values must be converted when
	 * moved between the two classes.
	 */
	private double costInfoId;
	private double payableAmount;
	private double payedAmount;
	private double payablePenalty;
	private double payedPenalty;
	/**
	 * Set on its own; getArrears never reads it.
	 */
	private double arrearsPenalty;

	private String itemName;
	private double itemId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getCostInfoId() {
		return costInfoId;
	}

	public void setCostInfoId(double costInfoId) {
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

	public double getArrearsPenalty() {
		return arrearsPenalty;
	}

	public void setArrearsPenalty(double arrearsPenalty) {
		this.arrearsPenalty = arrearsPenalty;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public double getItemId() {
		return itemId;
	}

	public void setItemId(double itemId) {
		this.itemId = itemId;
	}


	/**
	 * Adds what is due and subtracts what is paid, e.g. 100 due + 5 penalty - 60 paid - 0 penalty
	 * paid = 45; an overpayment gives a negative result.
	 */
	public double getArrears(){
		return payableAmount+payablePenalty-payedAmount-payedPenalty;
	}
}
