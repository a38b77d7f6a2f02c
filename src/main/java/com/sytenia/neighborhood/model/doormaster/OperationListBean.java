/*
 * Wraps a list of OperationBean entries in a PropertyBaseBean subclass. Each entry gives a title,
 * an icon, an action string and a deviceBrand int for one door function.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

/**
 * The door functions offered to the resident.
 */
public class OperationListBean extends PropertyBaseBean {

	private List<OperationBean> data;

	public List<OperationBean> getData() {
		return data;
	}

	public void setData(List<OperationBean> data) {
		this.data = data;
	}

	public static class OperationBean {
		private String title;
		private String icon;
		/**
		 * The action is kept as a free string; nothing here checks its value.
		 */
		private String action;
		/**
		 * A primitive int, so an entry with no brand set reads 0.
		 */
		private int deviceBrand;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public int getDeviceBrand() {
			return deviceBrand;
		}

		public void setDeviceBrand(int deviceBrand) {
			this.deviceBrand = deviceBrand;
		}
	}
}
