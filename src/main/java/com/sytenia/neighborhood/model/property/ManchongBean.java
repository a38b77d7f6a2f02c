/*
 * Wraps one ManchongInfo object as data on top of PropertyBaseBean.
 */
package com.sytenia.neighborhood.model.property;

public class ManchongBean extends PropertyBaseBean {

	private ManchongInfo data;

	public ManchongInfo getData() {
		return data;
	}

	public void setData(ManchongInfo data) {
		this.data = data;
	}

}
