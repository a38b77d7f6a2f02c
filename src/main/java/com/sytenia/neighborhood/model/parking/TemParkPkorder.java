/*
 * Holds one parking order record as a flat, mutable bean. Each field is private and has a plain
 * getter and setter that store or return it unchanged, with no validation, conversion or derived
 * values. Money amounts appear both as double fields and as String fields, and all times and dates
 * are kept as Strings, so any arithmetic or date handling happens in the code that reads the bean.
 * Unset int and double fields read as 0, and unset Strings read as null, so a zero cannot be told
 * apart from a value never set. It implements Serializable, and every field is a primitive or a
 * String, so default Java serialization covers the whole object.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies fail to deserialize.
 */
public class TemParkPkorder implements Serializable { 
	

	/**
	 * Coded values are kept as int. orderType, payWay and orderSource each sit beside a String
	 * field holding a name, and nothing here keeps a code and its name in step.
	 */
	private int orderType;
	private int payWay;
	private String payWayName;
	private String orderID;
	/**
	 * amount, outstandingAmount and payAmount are separate doubles. The class never computes one
	 * from the others, so any relation between them holds only if callers set them consistently.
	 */
	private double amount;
	private double outstandingAmount;
	private double payAmount;
	private int status;
	private int orderSource;
	private String orderSourceName;
	/**
	 * Kept as a String in whatever form the setter receives; no parsing or format check happens
	 * here.
	 */
	private String orderTime;
	private int userID;
	private String operator;
	private String remark;
	private String oldUserulDate;
	private String newUsefulDate;
	/**
	 * oldMoney and newMoney are Strings, unlike the double amount fields, so a caller must parse
	 * them before comparing or adding them.
	 */
	private String oldMoney;
	private String newMoney;
	private String update_Time;
	private String isUpdate;
	private String systemID;
	private String companyID;
	private String companyName;
	private String parkingID;
	private String cardNo;
	private String parkingName;
	/**
	 * Its accessors are getrState and setrState, which JavaBeans naming maps to a property called
	 * rState, matching the field.
	 */
	private int rState;
	private String onlineUserID;
	private String onlineOrderID;
	/**
	 * Held as a String, not as a double like the other amounts.
	 */
	private String discountAmount;
	private String orderTypeName;
	private String iD;
	private String recordID;
	private String tagID;
	private String owner;
	private String cardgrant;
	private String usercard;
	private String iORecord;
	private String inParkid;
	private String keyName;
	/**
	 * cashAmount and onLineAmount are separate doubles, with no check that they add up to
	 * payAmount or amount.
	 */
	private double cashAmount;
	private double onLineAmount;
	private String carderateID;
	private String payTime;
	private String entranceDate;
	private String platformName;
	private String exitDate;
	private String longTime;
	private String plateNumber;
	/**
	 * cashMoney is a double, while its partner cashTime is a String.
	 */
	private double cashMoney;
	private String cashTime;
	
	
	
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	/**
	 * The lowercase letter after get keeps the JavaBeans property name iD. Renaming the method to
	 * getID would change that derived name to ID, which matters to any tool that binds properties
	 * by getter name.
	 */
	public String getiD() {
		return iD;
	}
	public void setiD(String iD) {
		this.iD = iD;
	}
	public String getRecordID() {
		return recordID;
	}
	public void setRecordID(String recordID) {
		this.recordID = recordID;
	}
	public String getTagID() {
		return tagID;
	}
	public void setTagID(String tagID) {
		this.tagID = tagID;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public String getOrderID() {
		return orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public int getPayWay() {
		return payWay;
	}
	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}
	public String getPayWayName() {
		return payWayName;
	}
	public void setPayWayName(String payWayName) {
		this.payWayName = payWayName;
	}
	public double getAmount() {
		return amount;
	}
	/**
	 * Stores the value as given; negative, NaN or infinite amounts are accepted.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getOutstandingAmount() {
		return outstandingAmount;
	}
	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}
	public double getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getOrderSource() {
		return orderSource;
	}
	public void setOrderSource(int orderSource) {
		this.orderSource = orderSource;
	}
	public String getOrderSourceName() {
		return orderSourceName;
	}
	public void setOrderSourceName(String orderSourceName) {
		this.orderSourceName = orderSourceName;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns the oldUserulDate field. Its pair is newUsefulDate, so the two property names differ
	 * in spelling.
	 */
	public String getOldUserulDate() {
		return oldUserulDate;
	}
	public void setOldUserulDate(String oldUserulDate) {
		this.oldUserulDate = oldUserulDate;
	}
	public String getNewUsefulDate() {
		return newUsefulDate;
	}
	public void setNewUsefulDate(String newUsefulDate) {
		this.newUsefulDate = newUsefulDate;
	}
	public String getOldMoney() {
		return oldMoney;
	}
	public void setOldMoney(String oldMoney) {
		this.oldMoney = oldMoney;
	}
	public String getNewMoney() {
		return newMoney;
	}
	public void setNewMoney(String newMoney) {
		this.newMoney = newMoney;
	}
	/**
	 * Under JavaBeans naming, this getter exposes a property named update_Time, underscore
	 * included.
	 */
	public String getUpdate_Time() {
		return update_Time;
	}
	public void setUpdate_Time(String update_Time) {
		this.update_Time = update_Time;
	}
	public String getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}
	public String getSystemID() {
		return systemID;
	}
	public void setSystemID(String systemID) {
		this.systemID = systemID;
	}
	public String getCompanyID() {
		return companyID;
	}
	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}
	public String getParkingID() {
		return parkingID;
	}
	public void setParkingID(String parkingID) {
		this.parkingID = parkingID;
	}
	public int getrState() {
		return rState;
	}
	public void setrState(int rState) {
		this.rState = rState;
	}
	public String getOnlineUserID() {
		return onlineUserID;
	}
	public void setOnlineUserID(String onlineUserID) {
		this.onlineUserID = onlineUserID;
	}
	public String getOnlineOrderID() {
		return onlineOrderID;
	}
	public void setOnlineOrderID(String onlineOrderID) {
		this.onlineOrderID = onlineOrderID;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	/**
	 * Returns the raw String, which may be null; callers must parse it before using it as a
	 * number.
	 */
	public String getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	public String getCarderateID() {
		return carderateID;
	}
	public void setCarderateID(String carderateID) {
		this.carderateID = carderateID;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getPlatformName() {
		return platformName;
	}
	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}
	public String getParkingName() {
		return parkingName;
	}
	public void setParkingName(String parkingName) {
		this.parkingName = parkingName;
	}
	public String getOrderTypeName() {
		return orderTypeName;
	}
	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}
	public String getCardgrant() {
		return cardgrant;
	}
	public void setCardgrant(String cardgrant) {
		this.cardgrant = cardgrant;
	}
	public String getUsercard() {
		return usercard;
	}
	public void setUsercard(String usercard) {
		this.usercard = usercard;
	}
	/**
	 * As with getiD, the lowercase i keeps the derived property name iORecord.
	 */
	public String getiORecord() {
		return iORecord;
	}
	public void setiORecord(String iORecord) {
		this.iORecord = iORecord;
	}
	
	public String getInParkid() {
		return inParkid;
	}
	public void setInParkid(String inParkid) {
		this.inParkid = inParkid;
	}
	
	
	public String getKeyName() {
		return keyName;
	}
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}
	public double getCashAmount() {
		return cashAmount;
	}
	public void setCashAmount(double cashAmount) {
		this.cashAmount = cashAmount;
	}
	public double getOnLineAmount() {
		return onLineAmount;
	}
	public void setOnLineAmount(double onLineAmount) {
		this.onLineAmount = onLineAmount;
	}
	
	public String getEntranceDate() {
		return entranceDate;
	}
	public void setEntranceDate(String entranceDate) {
		this.entranceDate = entranceDate;
	}
	public String getExitDate() {
		return exitDate;
	}
	public void setExitDate(String exitDate) {
		this.exitDate = exitDate;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getLongTime() {
		return longTime;
	}
	public void setLongTime(String longTime) {
		this.longTime = longTime;
	}
	public String getCashTime() {
		return cashTime;
	}
	public void setCashTime(String cashTime) {
		this.cashTime = cashTime;
	}
	/**
	 * Returns 0.0 when never set, the same as an explicit zero.
	 */
	public double getCashMoney() {
		return cashMoney;
	}
	public void setCashMoney(double cashMoney) {
		this.cashMoney = cashMoney;
	}
	
	
	
	
	
	
}
