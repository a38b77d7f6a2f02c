package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;
import java.util.List;

public class PreSomeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ContentBeanX> content;

	public List<ContentBeanX> getContent() {
		return content;
	}

	public void setContent(List<ContentBeanX> content) {
		this.content = content;
	}

	public static class ContentBeanX implements java.io.Serializable {
		public static class ContentBean implements java.io.Serializable {
		}
	}

	public static class PreSomeWrapBean {
	}

	public static class PreSomePostWrapBean {
	}
}
