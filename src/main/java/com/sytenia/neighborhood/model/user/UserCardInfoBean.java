/*
 * Response wrapper adding a single UserCardInfo payload in data to the UserBaseBean fields;
 * accessors store and return the reference unchanged.
 */
package com.sytenia.neighborhood.model.user;

/**
 * [用户卡片信息]<br/>
 */
public class UserCardInfoBean extends UserBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * json中的结果
	 */
	private UserCardInfo data;

	/**
	 * 获取json中的数据，变量名必须为data
	 */
	public UserCardInfo getData() {
		return data;
	}

	/**
	 * 配置json中的数据，变量名必须为data
	 */
	public void setData(UserCardInfo data) {
		this.data = data;
	}

}
