package com.sytenia.neighborhood.model.redpacket;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * The Alipay authorisation text (data) for binding an Alipay account.
 */
public class ZFBAuthInfo extends PropertyBaseBean {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
