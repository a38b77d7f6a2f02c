/*
 * Wraps a list of PropertyDistricInfo records in the PropertyBaseBean head; each record carries a
 * picture list and four text fields.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyDistricInfors extends PropertyBaseBean {

	private List<PropertyDistricInfo> data;

	public List<PropertyDistricInfo> getData() {
		return data;
	}

	/**
	 * Replaces the whole list at once; there is no method to add a single record.
	 */
	public void setData(List<PropertyDistricInfo> data) {
		this.data = data;
	}

	public static class PropertyDistricInfo implements java.io.Serializable {
		/**
		 * Null until set; setFileInfoList stores the given list itself.
		 */
		private List<PropertyImageBean> fileInfoList;
		/**
		 * num and both area values are strings, so arithmetic on them needs parsing, and nothing
		 * here checks that they hold numbers.
		 */
		private String num;
		private String buildingarea;
		private String floorarea;
		private String address;

		public List<PropertyImageBean> getFileInfoList() {
			return fileInfoList;
		}

		public void setFileInfoList(List<PropertyImageBean> fileInfoList) {
			this.fileInfoList = fileInfoList;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getBuildingarea() {
			return buildingarea;
		}

		public void setBuildingarea(String buildingarea) {
			this.buildingarea = buildingarea;
		}

		public String getFloorarea() {
			return floorarea;
		}

		public void setFloorarea(String floorarea) {
			this.floorarea = floorarea;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}
}
