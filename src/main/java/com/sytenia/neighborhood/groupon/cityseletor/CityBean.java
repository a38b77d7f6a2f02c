package com.sytenia.neighborhood.groupon.cityseletor;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its areas.
 */
public class CityBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private List<String> area;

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

	public List<String> getArea() {
		return area;
	}

	public void setArea(List<String> area) {
		this.area = area;
	}
}
