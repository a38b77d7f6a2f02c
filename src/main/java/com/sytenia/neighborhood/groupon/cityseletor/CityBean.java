package com.sytenia.neighborhood.groupon.cityseletor;

import java.util.List;

/**
 * A city (or an area of a city) of the address picker data: {"id":..,"na":"name","next":[areas]}.
 */
public class CityBean {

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
}
