package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;
import java.util.List;

public class PayHistoryInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean implements java.io.Serializable {
	}
}
