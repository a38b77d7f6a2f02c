/*
 * Holds one temporary vehicle's parking record: plate, card number, park id and name, entry and
 * payment dates as text, exit time and result code as ints, a parking duration and a nested
 * TemParkPkorder.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

public class TemParkInfoData implements Serializable {

	private String plateNumber;
	private String cardNO;
	private String parkingID;
	private String parkName;
	private String entranceDate;// 停车日期
	/**
	 * outTime is an int while parkingDuration is a long. Both default to 0 when unset, so a zero
	 * cannot be told apart from a missing value.
	 */
	private int outTime;
	private String payDate; // 支付日期
	private int result; // 结果
	
	private long parkingDuration;
	
	public long getParkingDuration() {
		return parkingDuration;
	}

	public void setParkingDuration(long parkingDuration) {
		this.parkingDuration = parkingDuration;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String getCardNO() {
		return cardNO;
	}

	public void setCardNO(String cardNO) {
		this.cardNO = cardNO;
	}

	public String getParkingID() {
		return parkingID;
	}

	public void setParkingID(String parkingID) {
		this.parkingID = parkingID;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public String getEntranceDate() {
		return entranceDate;
	}

	public void setEntranceDate(String entranceDate) {
		this.entranceDate = entranceDate;
	}

	public int getOutTime() {
		return outTime;
	}

	public void setOutTime(int outTime) {
		this.outTime = outTime;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Declared after the other accessors, which Java allows anywhere in the class. It is null
	 * until set. Because this class is Serializable, serializing a record with a non-null pkorder
	 * needs TemParkPkorder to be Serializable too.
	 */
	private TemParkPkorder pkorder;

	public TemParkPkorder getPkorder() {
		return pkorder;
	}

	public void setPkorder(TemParkPkorder pkorder) {
		this.pkorder = pkorder;
	}

}
