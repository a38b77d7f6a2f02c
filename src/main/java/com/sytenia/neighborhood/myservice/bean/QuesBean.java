/*
 * Wraps a QuesDataBean payload in a PropertyBaseBean subclass through a plain getter and setter.
 */
package com.sytenia.neighborhood.myservice.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class QuesBean extends PropertyBaseBean {

	private QuesDataBean data;


	public QuesDataBean getData() {
		return data;
	}

	public void setData(QuesDataBean data) {
		this.data = data;
	}



}
