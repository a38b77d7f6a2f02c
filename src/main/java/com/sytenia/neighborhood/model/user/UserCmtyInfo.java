/*
 * Serializable record of the user's standing in one community: whether it is the default
 * community, its id and name, the parking permit status, the user type as a code and as text, two
 * contact phone numbers and a renter payment flag. The USER_TYPE constants name the five codes 0
 * to 4 held in userTypeVal. Setters and getters copy values with no range checks, so codes outside
 * the documented sets pass through unchanged.
 */
package com.sytenia.neighborhood.model.user;

import java.io.Serializable;

/**
 *
 * 小区用户信息
 */
public class UserCmtyInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int USER_TYPE_OWNER = 0; //业主
	public static final int USER_TYPE_RENTER = 1; //租客
	public static final int USER_TYPE_OWNER_MEMBER = 2; //业主家人
	public static final int USER_TYPE_RENTER_MEMBER = 3; //租客家人
	public static final int USER_TYPE_VISITOR = 4;//访客
	/**
	 * Only 1 marks the default, so any other value, including an unset 0, means not default.
	 */
	private int isdefault;// 是否是默认小区 1 是 其他 不是
	private String communityId;// 小区id
	private String communityName;// 小区名称
	private int xsc_status;// 停车证状态 0 无车证 1 待审核 2 已通过车证 3 车证被拒绝
	private int userTypeVal;// 用户类型 0 业主 1 租客 2 业主家人 3 租客家人 4 访客
	private String userTypeText;// 用户类型文字
	private String managementphone;//物业电话
	private String customerphone;//业委会电话
	/**
	 * An int, so it reads 0 until a value is set.
	 */
	private int renterPayFlag;//租客是否付费，
	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}
	public void setCommunityId(String communityId) {
		this.communityId = communityId;
	}
	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}
	public void setXscStatus(int xscStatus) {
		this.xsc_status = xscStatus;
	}
	public void setUserTypeVal(int userTypeVal) {
		this.userTypeVal = userTypeVal;
	}
	public void setUserTypeText(String userTypeText) {
		this.userTypeText = userTypeText;
	}
	public int getIsdefault() {
		return isdefault;
	}
	public String getCommunityId() {
		return communityId;
	}
	public String getCommunityName() {
		return communityName;
	}
	public int getXscStatus() {
		return xsc_status;
	}
	public int getUserTypeVal() {
		return userTypeVal;
	}
	public String getUserTypeText() {
		return userTypeText;
	}

	public String getManagementphone() {
		return managementphone;
	}

	public void setManagementphone(String managementphone) {
		this.managementphone = managementphone;
	}

	public String getCustomerphone() {
		return customerphone;
	}

	public void setCustomerphone(String customerphone) {
		this.customerphone = customerphone;
	}

	public int getRenterPayFlag() {
		return renterPayFlag;
	}

	public void setRenterPayFlag(int renterPayFlag) {
		this.renterPayFlag = renterPayFlag;
	}
}
