package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class OrgOrUserCommentListBean extends PropertyBaseBean {

	private List<OrgOrUserComment> data;

	public List<OrgOrUserComment> getData() {
		return data;
	}

	public void setData(List<OrgOrUserComment> data) {
		this.data = data;
	}

	public static class OrgOrUserComment implements java.io.Serializable {
	}
}
