/*
 * Paging data for a list answer: the current page index, the last page index and the total item
 * count. All three are plain ints, so any value the server leaves out reads as 0.
 */
package com.sytenia.neighborhood.model;

import java.io.Serializable;

/**
 * Paging of a list answer.
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageIndex;
	private int endPageIndex;
	private int totalSize;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getEndPageIndex() {
		return endPageIndex;
	}

	public void setEndPageIndex(int endPageIndex) {
		this.endPageIndex = endPageIndex;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
}
