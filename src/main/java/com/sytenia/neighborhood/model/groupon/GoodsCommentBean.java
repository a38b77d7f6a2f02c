/*
 * Wraps a list of CommentItem entries in the data field of a PropertyBaseBean subclass.
 */
package com.sytenia.neighborhood.model.groupon;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class GoodsCommentBean extends PropertyBaseBean {

	private List<CommentItem> data;

	public List<CommentItem> getData() {
		return data;
	}

	public void setData(List<CommentItem> data) {
		this.data = data;
	}
}
