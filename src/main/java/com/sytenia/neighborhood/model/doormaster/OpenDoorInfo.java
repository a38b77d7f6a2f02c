package com.sytenia.neighborhood.model.doormaster;

import java.io.Serializable;

/**
 * A door the resident may open, with what each door brand's SDK needs to open it
 * (deviceBrand picks the SDK; eKey, privilege, devType, openType, useCount and verified are
 * handed to the Bluetooth lock SDK as they are).
 */
public class OpenDoorInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String doorName;
	private int deviceBrand;
	private String deviceId;
	private String deviceSn;
	private String deviceMac;
	private String guanlinDeviceId;
	private String eKey;
	private int devType;
	private int privilege;
	private int openType;
	private int useCount;
	private int verified;
	/** The room (department) id the JalneLix (多端) Bluetooth command opens for. */
	private int duoDuDepId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDoorName() {
		return doorName;
	}

	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}

	public int getDeviceBrand() {
		return deviceBrand;
	}

	public void setDeviceBrand(int deviceBrand) {
		this.deviceBrand = deviceBrand;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceSn() {
		return deviceSn;
	}

	public void setDeviceSn(String deviceSn) {
		this.deviceSn = deviceSn;
	}

	public String getDeviceMac() {
		return deviceMac;
	}

	public void setDeviceMac(String deviceMac) {
		this.deviceMac = deviceMac;
	}

	public String getGuanlinDeviceId() {
		return guanlinDeviceId;
	}

	public void setGuanlinDeviceId(String guanlinDeviceId) {
		this.guanlinDeviceId = guanlinDeviceId;
	}

	public String geteKey() {
		return eKey;
	}

	public void seteKey(String eKey) {
		this.eKey = eKey;
	}

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	public int getPrivilege() {
		return privilege;
	}

	public void setPrivilege(int privilege) {
		this.privilege = privilege;
	}

	public int getOpenType() {
		return openType;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public int getUseCount() {
		return useCount;
	}

	public void setUseCount(int useCount) {
		this.useCount = useCount;
	}

	public int getVerified() {
		return verified;
	}

	public void setVerified(int verified) {
		this.verified = verified;
	}

	public int getDuoDuDepId() {
		return duoDuDepId;
	}
}
