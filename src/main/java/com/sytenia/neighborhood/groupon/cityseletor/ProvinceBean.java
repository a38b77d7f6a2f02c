package com.sytenia.neighborhood.groupon.cityseletor;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private List<CityBean> city;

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

	public List<CityBean> getCity() {
		return city;
	}

	public void setCity(List<CityBean> city) {
		this.city = city;
	}
}
