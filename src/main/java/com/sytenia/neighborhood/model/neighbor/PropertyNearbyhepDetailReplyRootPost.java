/*
 * Extends PropertyBaseBean with a single NearbyhelpReply in data, which is null until setData
 * stores it.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyNearbyhepDetailReplyRootPost extends PropertyBaseBean {

	private NearbyhelpReply data;

	public NearbyhelpReply getData() {
		return data;
	}

	public void setData(NearbyhelpReply data) {
		this.data = data;
	}

}
