/*
 * Community record extending UserBaseBean, with id, name, address, tenement status, district
 * level, the user's role and the city, area and district ids. Every String getter except getId
 * returns "" in place of null or empty, so callers can use the values without null checks, while
 * setters store values unchanged. getId and setId override the UserBaseBean versions and keep the
 * id in this class's own field.
 */
package com.sytenia.neighborhood.model.user;

import android.text.TextUtils;

/**
 * [用户的小区信息]<br/>
 */
public class UserCommunity extends UserBaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 编号
	 */
	private String id;

	/**
	 * 名字
	 */
	private String name;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 租户状态 报修 维修
	 */
	private String tenement_status;

	/**
	 * 小区的级别
	 */
	private String district_aera;

	/**
	 * 获取编号
	 */
	@Override
	public String getId() {
		// Unlike the other getters, this one returns null when no id was set.
		return id;
	}

	/**
	 * 设置编号
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取名字
	 */
	public String getName() {
		// TextUtils.isEmpty treats null and "" alike, so a null name reads as ""; the getters
		// below repeat this pattern.
		if (TextUtils.isEmpty(name)) {
			return "";
		}
		return name;
	}

	/**
	 * 设置名字
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取地址
	 */
	public String getAddress() {
		if (TextUtils.isEmpty(address)) {
			return "";
		}
		return address;
	}

	/**
	 * 设置地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 获取租户状态 报修 维修
	 */
	public String getTenement_status() {
		if (TextUtils.isEmpty(tenement_status)) {
			return "";
		}
		return tenement_status;
	}

	/**
	 * 设置租户状态 报修 维修
	 */
	public void setTenement_status(String tenement_status) {
		this.tenement_status = tenement_status;
	}

	/**
	 * 获取小区的级别
	 */
	public String getDistrict_aera() {
		if (TextUtils.isEmpty(district_aera)) {
			return "";
		}
		return district_aera;
	}

	/**
	 * 设置小区的级别
	 */
	public void setDistrict_aera(String district_aera) {
		this.district_aera = district_aera;
	}

	private String community_user_role;

	public String getCommunity_user_role() {
		if (TextUtils.isEmpty(community_user_role)) {
			return "";
		}
		return community_user_role;
	}

	public void setCommunity_user_role(String community_user_role) {
		this.community_user_role = community_user_role;
	}

	/**
	 * The three ids are declared together, and each getter below maps null to "".
	 */
	private String city_id, area_id, district_id;

	public String getCity_id() {
		if (TextUtils.isEmpty(city_id)) {
			return "";
		}
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getArea_id() {
		if (TextUtils.isEmpty(area_id)) {
			return "";
		}
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getDistrict_id() {
		if (TextUtils.isEmpty(district_id)) {
			return "";
		}
		return district_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

}
