/*
 * Holds a building's id and name with the list of its Unit entries; units is null until setUnits
 * is called.
 */
package com.sytenia.neighborhood.model.bind;

import java.io.Serializable;
import java.util.List;

/**
 * A building with its units.
 */
public class BindBuildAndUnit implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * Each entry is a Unit holding only an id and a name.
	 */
	private List<Unit> units;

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

	public List<Unit> getUnits() {
		return units;
	}

	public void setUnits(List<Unit> units) {
		this.units = units;
	}
}
