/*
 * Collects app and device details from the SystemParm singleton into one JSON string. The system
 * version, model number and GUID pass through filterPrintable first, while the other fields go in
 * unfiltered.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.systemrom.SystemParm;

import org.json.JSONObject;

public class DeviceInfo {

	public static String buildDeviceInfoJson(){
		JSONObject loginObject = new JSONObject();
		Utils.putJsonValue(loginObject, "appVer", 
				SystemParm.instance().getVersionName());
		Utils.putJsonValue(loginObject, "sysVer", 
				filterPrintable(SystemParm.instance().getSystemVersion()));
		Utils.putJsonValue(loginObject, "sysModule", 
				filterPrintable(SystemParm.instance().getSystemModelNum()));
		Utils.putJsonValue(loginObject, "sysType", 
				SystemParm.instance().getRomFactory().getValue());
		Utils.putJsonValue(loginObject, "deviceGuid", 
				filterPrintable(SystemParm.instance().getGuId()));

		Utils.putJsonValue(loginObject, "device_type", SystemParm.instance().getDeviceType());
		return loginObject.toString();
	}

	public static String filterPrintable(String str) {
		if (str == null) {
			return "";
		}
		StringBuffer allowed = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c > 31 && c < 127) {
				allowed.append(c);
			}
		}
		return allowed.toString();
	}
}
