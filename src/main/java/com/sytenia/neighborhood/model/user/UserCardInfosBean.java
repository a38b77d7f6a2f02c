/*
 * Response wrapper whose data holds a UserCardInfos page, made of a list of UserCardInfo results
 * plus a totalSize count, on top of the UserBaseBean fields.
 */
package com.sytenia.neighborhood.model.user;

import java.util.List;

/**
 * 
 * [用户的卡片列表]<br/>
 */
public class UserCardInfosBean extends UserBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * json中的结果
	 */
	private UserCardInfos data;

	/**
	 * 获取json中的数据，变量名必须为data
	 */
	public UserCardInfos getData() {
		return data;
	}

	/**
	 * 配置json中的数据，变量名必须为data
	 */
	public void setData(UserCardInfos data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing UserCardInfosBean; totalSize reads
	 * 0 when never set.
	 */
	public class UserCardInfos {
		/**
		 * json中的结果
		 */
		private List<UserCardInfo> result;

		/**
		 * 获取json中的数据
		 */
		public List<UserCardInfo> getResult() {
			return result;
		}

		/**
		 * 配置json中的数据
		 */
		public void setResult(List<UserCardInfo> result) {
			this.result = result;
		}

		private int totalSize;

		public int getTotalSize() {
			return totalSize;
		}

		public void setTotalSize(int totalSize) {
			this.totalSize = totalSize;
		}
	}

}
