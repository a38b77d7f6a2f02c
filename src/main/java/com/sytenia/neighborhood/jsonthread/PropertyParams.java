/*
 * Builds beans shared by the signed requests: a timestamp parameter from the local clock, and a
 * header list carrying the user token plus the app version and device details.
 */
package com.sytenia.neighborhood.jsonthread;

import android.content.Context;
import android.os.Build;

import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PropertyParams {
	
	/**
	 * Formats the local time as yyyyMMddHHmmss. Calendar.MONTH starts at 0, so it needs +1, and
	 * every field is zero-padded, so hour 9 and minute 7 become "0907".
	 */
	public static Bean getTimetstampBean() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int date = calendar.get(Calendar.DATE);
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		
		String timestamp = String.format("%04d%02d%02d%02d%02d%02d", year, month, date, hour, min, sec);
		
		return new Bean("timestamp", timestamp);
	}
	
	/**
	 * The USERTOKEN key is always present, with an empty value when nobody is logged in; the int
	 * versionCode is sent as a string.
	 */
	public static List<Bean> getPropertyHeaderParamsList() {
		List<Bean> list = new ArrayList<Bean>();
		NeighborApplication app = NeighborApplication.getInstance();
		if (app.isLogin()) {
			list.add(new Bean("USERTOKEN", app.getUser_2().getToken()));
		} else {
			list.add(new Bean("USERTOKEN", ""));
		}
		Context context = app.getApplicationContext();
		list.add(new Bean("platform", "android"));
		list.add(new Bean("versionCode", DeviceUtil.getAppVersionCode(context)+""));
		list.add(new Bean("versionName", DeviceUtil.getAppVersionName(context)));
		list.add(new Bean("brand", Build.BRAND));
		list.add(new Bean("model", Build.MODEL));
		list.add(new Bean("manufacturer", Build.MANUFACTURER));
		return list;
	}

}
