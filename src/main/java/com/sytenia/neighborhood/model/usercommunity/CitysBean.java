package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.CityInfo;
import java.util.List;

/**
 * The cities the app serves.
 */
public class CitysBean extends PropertyBaseBean {

	private List<CityInfo> data;

	public List<CityInfo> getData() {
		return data;
	}

	public void setData(List<CityInfo> data) {
		this.data = data;
	}
}
