/*
 * Puts a list of AppointmentInfo records behind the result, message and errorcode that
 * PropertyBaseBean supplies.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class AppointmentBean extends PropertyBaseBean {

	private List<AppointmentInfo> data;

	public List<AppointmentInfo> getData() {
		return data;
	}

	public void setData(List<AppointmentInfo> data) {
		this.data = data;
	}
}
