/*
 * Wraps a list of PropertyRoomInfo records as data, extending PropertyBaseBean and declaring
 * Serializable; the list is null until set.
 */
package com.sytenia.neighborhood.model.property;

import java.io.Serializable;
import java.util.List;

public class PropertyRoomInfos extends PropertyBaseBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private List<PropertyRoomInfo> data;

	public List<PropertyRoomInfo> getData() {
		return data;
	}

	public void setData(List<PropertyRoomInfo> data) {
		this.data = data;
	}
	
}
