/*
 * Wraps a list of PropertyYellowPage entries in the PropertyBaseBean head; each entry holds an id,
 * name, phone, address and a list of PropertyImageBean pictures.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyYellowPages extends PropertyBaseBean {

	private List<PropertyYellowPage> data;

	public List<PropertyYellowPage> getData() {
		return data;
	}

	public void setData(List<PropertyYellowPage> data) {
		this.data = data;
	}

	public static class PropertyYellowPage implements java.io.Serializable {
		private String id;
		/**
		 * themeFile is null until set, so showing its first picture needs a null and empty check.
		 */
		private List<PropertyImageBean> themeFile;
		/**
		 * phone is stored as text with no format check.
		 */
		private String phone;
		private String address;
		private String name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public List<PropertyImageBean> getThemeFile() {
			return themeFile;
		}

		public void setThemeFile(List<PropertyImageBean> themeFile) {
			this.themeFile = themeFile;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
