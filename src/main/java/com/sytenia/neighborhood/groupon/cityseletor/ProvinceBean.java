/*
 * Top level of the address picker data: a province name na with its cities in next.
 * getPickerViewText returns na, so a WheelView listing provinces draws the name rather than
 * toString().
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import java.util.List;

/**
 * A province of the address picker data: {"id":..,"na":"name","next":[cities]}.
 */
public class ProvinceBean implements IPickerViewData {

	private int id;
	private String na;
	private List<CityBean> next;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNa() {
		return na;
	}

	public void setNa(String na) {
		this.na = na;
	}

	public List<CityBean> getNext() {
		return next;
	}

	public void setNext(List<CityBean> next) {
		this.next = next;
	}

	@Override
	public String getPickerViewText() {
		return na;
	}
}
