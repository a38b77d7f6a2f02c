package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

public class MonthInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carNo;

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}
}
