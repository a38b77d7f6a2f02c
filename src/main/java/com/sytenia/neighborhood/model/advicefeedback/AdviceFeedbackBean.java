/*
 * Extends PropertyBaseBean with a data list of AdviceFeedback items; the setter stores the list
 * reference as given.
 */
package com.sytenia.neighborhood.model.advicefeedback;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class AdviceFeedbackBean extends PropertyBaseBean {

	private List<AdviceFeedback> data;

	public List<AdviceFeedback> getData() {
		return data;
	}

	public void setData(List<AdviceFeedback> data) {
		this.data = data;
	}
}
