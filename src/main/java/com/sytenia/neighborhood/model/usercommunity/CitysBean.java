/*
 * Holds the served cities as an ArrayList of CityInfo under the PropertyBaseBean head; data is
 * null until setData runs, so callers must check for that.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.CityInfo;
import java.util.ArrayList;

/**
 * The cities the app serves.
 */
public class CitysBean extends PropertyBaseBean {

	private ArrayList<CityInfo> data;

	public ArrayList<CityInfo> getData() {
		return data;
	}

	public void setData(ArrayList<CityInfo> data) {
		this.data = data;
	}
}
