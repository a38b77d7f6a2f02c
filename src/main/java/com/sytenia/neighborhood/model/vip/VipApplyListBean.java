package com.sytenia.neighborhood.model.vip;

import java.io.Serializable;
import java.util.List;

public class VipApplyListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ContentBean> content;

	public List<ContentBean> getContent() {
		return content;
	}

	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

	public static class ContentBean implements java.io.Serializable {
	}
}
