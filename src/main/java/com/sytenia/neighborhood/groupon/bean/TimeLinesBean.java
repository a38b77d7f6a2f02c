/*
 * Serializable step of an order's history, held in OrderListBean.timelines: a title, two time
 * strings, a numeric state and a stateName label.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * One step in the life of an order.
 */
public class TimeLinesBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String time;
	/**
	 * state and stateName are stored separately; nothing here keeps the label in step with the
	 * number.
	 */
	private int state;
	private String createTime;
	private String stateName;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
}
