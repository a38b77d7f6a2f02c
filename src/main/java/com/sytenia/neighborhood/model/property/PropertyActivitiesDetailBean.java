/*
 * Wraps a list of activity details in the PropertyBaseBean head. Each PropertyActivitiesDetail
 * holds the activity's text fields, two TypeEnumBean values, picture lists of PropertyImageBean
 * and the signed-up residents as PropertyUserBean entries. Besides plain accessors,
 * dealActivityUserList is the only method that changes data: it strips null entries from
 * activityuserList in place, so code reading the list after calling it sees no nulls.
 */
package com.sytenia.neighborhood.model.property;

import com.sytenia.neighborhood.model.TypeEnumBean;
import java.util.List;

public class PropertyActivitiesDetailBean extends PropertyBaseBean {

	/**
	 * Stays null when never set; getData returns it unchanged.
	 */
	private List<PropertyActivitiesDetail> data;

	public List<PropertyActivitiesDetail> getData() {
		return data;
	}

	public void setData(List<PropertyActivitiesDetail> data) {
		this.data = data;
	}

	public static class PropertyActivitiesDetail implements java.io.Serializable {
		private String title;
		private String address;
		private String content;
		/**
		 * Dates are kept as strings, so comparing startdate, enddate and entrydate needs parsing
		 * outside this class.
		 */
		private String startdate;
		private String enddate;
		private String entrydate;
		/**
		 * number and sum are text too, so counting or adding them needs a parse that nothing here
		 * does.
		 */
		private String number;
		private String sum;
		private String username;
		private String userid;
		private TypeEnumBean category;
		private TypeEnumBean checkstatus;
		private List<PropertyImageBean> themeFile;
		private List<PropertyImageBean> fileInfoList;
		private List<PropertyUserBean> activityuserList;
		/**
		 * The field is named isNeedphone while its accessors are isNeedphone and setNeedphone; it
		 * reads false until set.
		 */
		private boolean isNeedphone;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getStartdate() {
			return startdate;
		}

		public void setStartdate(String startdate) {
			this.startdate = startdate;
		}

		public String getEnddate() {
			return enddate;
		}

		public void setEnddate(String enddate) {
			this.enddate = enddate;
		}

		public String getEntrydate() {
			return entrydate;
		}

		public void setEntrydate(String entrydate) {
			this.entrydate = entrydate;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public TypeEnumBean getCategory() {
			return category;
		}

		public void setCategory(TypeEnumBean category) {
			this.category = category;
		}

		public TypeEnumBean getCheckstatus() {
			return checkstatus;
		}

		public void setCheckstatus(TypeEnumBean checkstatus) {
			this.checkstatus = checkstatus;
		}

		public List<PropertyImageBean> getThemeFile() {
			return themeFile;
		}

		public void setThemeFile(List<PropertyImageBean> themeFile) {
			this.themeFile = themeFile;
		}

		public List<PropertyImageBean> getFileInfoList() {
			return fileInfoList;
		}

		public void setFileInfoList(List<PropertyImageBean> fileInfoList) {
			this.fileInfoList = fileInfoList;
		}

		public List<PropertyUserBean> getActivityuserList() {
			return activityuserList;
		}

		/**
		 * Stores the list reference as given; if dealActivityUserList runs, it removes from that
		 * same list, so the caller's list changes too.
		 */
		public void setActivityuserList(List<PropertyUserBean> activityuserList) {
			this.activityuserList = activityuserList;
		}

		/** Whether applying needs a phone number. */
		public boolean isNeedphone() {
			return isNeedphone;
		}

		public void setNeedphone(boolean isNeedphone) {
			this.isNeedphone = isNeedphone;
		}

		/** Drops the empty (null) entries the server may send, so the layout reads only real applicants. */
		public void dealActivityUserList() {
			// removeAll with a one-element null set removes every null, not just the first as
			// remove(null) would: [a, null, b, null] becomes [a, b]. A null list is skipped. The
			// list must allow removal when it holds a null, or removeAll throws
			// UnsupportedOperationException.
			if (activityuserList != null) activityuserList.removeAll(java.util.Collections.singleton(null));
		}
	}
}
