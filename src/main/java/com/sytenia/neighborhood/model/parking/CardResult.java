/*
 * Holds one parking card's data: identifiers, plate, end of validity, balance, monthly price and
 * limits, and payment switches. The accessors use camel-case names, but some fields start with a
 * capital letter. Under field-based JSON mapping, the field name, not the getter, is the key.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

public class CardResult implements Serializable {

	private String cardID;
	private String plateNumber;
	private String limitEnd;
	/**
	 * Balance, CardTypeID and ParkingID keep their capital first letter. Renaming them would
	 * change the key that a field-based mapper matches.
	 */
	private double Balance;
	private String CardTypeID;
	private String systemID;//后台产生的系统编码（唯一）  
	private String ParkingID;  //车场编码  
	private int baseTypeID;  //包时卡价格类型编码
	/**
	 * The accessors keep the same spelling, as isAllowOnlIne() and setAllowOnlIne().
	 */
	private boolean isAllowOnlIne;  //是否支持线上支付  
	private double amount;  //包时卡价格  
	private int maxMonth;  //最大充值月数  
	private double maxValue;  //月金额上限   
	private String parkName; //车场名称   
	/**
	 * Unlike isAllowOnlIne, this switch is an int, so callers compare it with a number rather than
	 * test it as a boolean.
	 */
	private int isMobilePayment;			  //是否支持移动支付
	/**
	 * In the permission sum noted below, each permission is a distinct power of ten, giving one
	 * decimal digit per permission. For example, 10 plus 10000 gives 10010, and 10010 / 10000 % 10
	 * yields 1.
	 */
	private int state;
	//权限（0无权，1租车或车位租用，10物业缴费，100公共缴费，1000临时车通知， 10000月卡缴费）之和
	private int isAdd;
	private String villageID;
	/**
	 * Kept as unparsed text, like limitEnd.
	 */
	private String  renewalStart;

	public String getRenewalStart() {
		return renewalStart;
	}

	public void setRenewalStart(String renewalStart) {
		this.renewalStart = renewalStart;
	}

	public String getCardID() {
		return cardID;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getLimitEnd() {
		return limitEnd;
	}

	public void setLimitEnd(String limitEnd) {
		this.limitEnd = limitEnd;
	}

	public double getBalance() {
		return Balance;
	}

	public void setBalance(double balance) {
		this.Balance = balance;
	}

	public String getCardTypeID() {
		return CardTypeID;
	}

	public void setCardTypeID(String cardTypeID) {
		this.CardTypeID = cardTypeID;
	}

	public String getSystemID() {
		return systemID;
	}

	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}

	public String getParkingID() {
		return ParkingID;
	}

	public void setParkingID(String parkingID) {
		this.ParkingID = parkingID;
	}

	public int getBaseTypeID() {
		return baseTypeID;
	}

	public void setBaseTypeID(int baseTypeID) {
		this.baseTypeID = baseTypeID;
	}

	public boolean isAllowOnlIne() {
		return isAllowOnlIne;
	}

	public void setAllowOnlIne(boolean isAllowOnlIne) {
		this.isAllowOnlIne = isAllowOnlIne;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getMaxMonth() {
		return maxMonth;
	}

	public void setMaxMonth(int maxMonth) {
		this.maxMonth = maxMonth;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	
	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public String getVillageID() {
		return villageID;
	}

	public void setVillageID(String villageID) {
		this.villageID = villageID;
	}
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getIsAdd() {
		return isAdd;
	}

	public void setIsAdd(int isAdd) {
		this.isAdd = isAdd;
	}

	public int getIsMobilePayment() {
		return isMobilePayment;
	}

	public void setIsMobilePayment(int isMobilePayment) {
		this.isMobilePayment = isMobilePayment;
	}
}
