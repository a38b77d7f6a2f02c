/*
 * Extends PropertyBaseBean with a single NearbyHelpChildReply in data, which is null until setData
 * stores it.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyNearbyhepDetailChildReplyRootPost extends PropertyBaseBean {

	private NearbyHelpChildReply data;

	public NearbyHelpChildReply getData() {
		return data;
	}

	public void setData(NearbyHelpChildReply data) {
		this.data = data;
	}

}
