package com.sytenia.neighborhood.model;

import com.alibaba.fastjson.JSON;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * An answer whose data is kept as JSON text; getObjData parses it into the type the caller wants.
 */
public class BaseResponse extends PropertyBaseBean {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	/** data parsed as clazz; null when there is no data. */
	public <T> T getObjData(Class<T> clazz) {
		return data == null ? null : JSON.parseObject(data, clazz);
	}
}
