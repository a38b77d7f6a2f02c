/*
 * Lazily gathers device, locale, app and manifest-configured SDK values behind one process-wide
 * instance. init must receive a Context before any getter that reads the context is called. Most
 * getters compute a value on the first call and cache it in a field, and they read it again only
 * while the field is still null or zero. getRomFactory combines RomDetector checks with build.prop
 * lookups through BuildPropSource, testing vendors in a fixed order so that the first match wins.
 */
package com.jalnelix.sdk.systemrom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 
 * 类描述： 获得系统参数管理类
 * 
 */
public class SystemParm {

	private static final String LOG_TAG = "SystemParm";

	private static SystemParm instance = null;

	private String systemVersion;
	private String systemModelNum;
	private String systemLanguage;
	private String deviceType;
	private String guId;
	private String packageName;
	private String jalneLixAppId;
	private String jalneLixSecretKey;
	private String grantType;
	private RomFactory romFactory;

	/**
	 * Null until init runs. With a null context, readMetaData swallows the resulting exception and
	 * returns null, while getGuId, getPackage and the version getters throw.
	 */
	private Context context = null;
	private String versionName;
	private int versionCode = 0;
	private String sdkVersionName="2.0.6";

	private SystemParm() {

	}
	/**
	 * Converts the host app's meta-data entry with String.valueOf, so a numeric manifest value
	 * such as 2 comes back as "2". A missing entry is logged and yields null, and any lookup
	 * exception is printed and also yields null.
	 */
	private String readMetaData(Context context, String pKey) {

		String value = null;
        try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			Object metaValue = appInfo.metaData.get(pKey);
			value = metaValue == null ? null : String.valueOf(metaValue);
			if (value == null) {
				Log.e("UICOMMON","please set config value for " + pKey+ " in manifest.xml first");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	public static SystemParm instance() {
		if (instance == null) {
			instance = new SystemParm();
		}
		return instance;
	}

	public String getDeviceType() {
		if (deviceType == null) {
			deviceType = readMetaData(context, "DEVICE_TYPE");
		}
		// An empty or missing DEVICE_TYPE becomes "2" only in the returned value. A null result
		// leaves the field null, so the meta-data is read again on the next call.
		return TextUtils.isEmpty(deviceType) ? "2" : deviceType;
	}

	/**
	 * As with the other meta-data getters, a missing entry is not cached, so each call retries the
	 * lookup.
	 */
	public String getJalneLixAppID(){
		if(jalneLixAppId==null){
			jalneLixAppId= readMetaData(context,"JALNELIX_APPID");
		}
		return jalneLixAppId;
	}

	public String getJalneLixSecretkey() {
		if(jalneLixSecretKey==null){
			jalneLixSecretKey=readMetaData(context,"JALNELIX_SECRETKEY");
		}
		return jalneLixSecretKey;
	}

	public String getGrantType(){
		if(grantType==null){
			grantType=readMetaData(context,"JALNELIX_GRANT_TYPE");
		}
		return grantType;
	}

	public String getGuId() {

		if (guId == null) {
			// Caches the device's ANDROID_ID secure setting the first time it is read.
			guId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		}
		return guId;
	}

	public String getPackage() {
		if (packageName == null) {
			packageName = context.getPackageName();
		}
		return packageName;
	}

	public RomFactory getRomFactory() {

		// Computed once; later calls return the cached constant and only log it.
		if (romFactory == null) {
			BuildPropSource buildProp=null;
			try {
				buildProp=BuildPropSource.create();
			} catch (IOException e) {
				e.printStackTrace();
				// When build.prop cannot be read, buildProp stays null, and the two SystemParm
				// helpers below fall back to Build fields alone; the if-chain that follows still
				// assigns romFactory.
				romFactory=RomFactory.OTHER;
				buildProp = null;
			}

			// Order matters: a device matching several checks gets the first one, so a Huawei
			// manufacturer that also has MIUI properties is classified as MIUI. The OPPO push test
			// uses JalnelixSDKManager.getAppContext() rather than the context stored by init.
			if (RomDetector.isFlymeRom() || isMeizuFlymeOS()) {
				//魅族
				romFactory = RomFactory.MEIZU;
			} else if (RomDetector.isMiuiRom() || isMiuiRom(buildProp)) {
				//小米
				romFactory = RomFactory.MIUI;
			} else if (RomDetector.isHuaweiRom() || isHuaWeiRomSystem(buildProp)) {
				//华为
				romFactory = RomFactory.HUAWEI;
			} else if (RomDetector.isVivoRom()) {
				//Vivo
				romFactory = RomFactory.VIVO;
			} else if (RomDetector.isOppoRom() || RomDetector.isOppoPushSupported(JalnelixSDKManager.getAppContext())) {
       			//oppo
				romFactory = RomFactory.OPPO;
			} else {
				romFactory = RomFactory.OTHER;
			}
		}

		Log.d(LOG_TAG, "getRomFactory rom:"+romFactory.getValue());
		return romFactory;
	}

	public String getSDKVersionName(){
		return sdkVersionName;
	}

	public String getSystemLanguage() {
		if (systemLanguage == null) {
			// Formats the default locale as language_country, for example "en_US"; a locale with
			// no country becomes "en_".
			systemLanguage = String.format("%s_%s", Locale.getDefault()
					.getLanguage(), Locale.getDefault().getCountry());
		}
		return systemLanguage;
	}

	public String getSystemModelNum() {
		if (systemModelNum == null) {
			systemModelNum = android.os.Build.MODEL;
		}
		return systemModelNum;
	}

	public String getSystemVersion() {
		if (systemVersion == null) {
			systemVersion = android.os.Build.VERSION.RELEASE;
		}
		return systemVersion;
	}

	public int getVersionCode() {
		// Zero doubles as the not-yet-read marker, so a failed lookup is retried on every call.
		if (versionCode == 0) {
			PackageManager pm = context.getPackageManager();
			try {
				versionCode = pm.getPackageInfo(this.getPackage(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionCode;
	}

	public String getVersionName() {
		if (versionName == null) {
			PackageManager pm = context.getPackageManager();
			try {
				versionName = pm.getPackageInfo(this.getPackage(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		return versionName;
	}

	public void init(Context ctx) {
		// Stores the application context instead of ctx, so the singleton does not keep a
		// shorter-lived context alive.
		this.context = ctx.getApplicationContext();
	}

    // 通过build.prop中的MIUI属性及设备品牌判断是否为小米rom
    private  boolean isMiuiRom(PropertySource buildProp) {
		// With no build.prop, only the manufacturer substring test applies. Otherwise three MIUI
		// keys are tried in turn, then brand/board equality that is case-sensitive, unlike
		// RomDetector.isMiuiRom, which lowercases first.
		String manufacturer = android.os.Build.MANUFACTURER;

        if(null == buildProp){
			if (manufacturer.toLowerCase().contains("xiaomi") || manufacturer.toLowerCase().contains("miui")) {

				return true;
			}
			return false;
		}

		String property = buildProp.getValue("ro.miui.ui.version.code");

		if (property != null) {
			return true;
		}

        property = buildProp.getValue("ro.miui.ui.version.name");

        if (property != null) {
            return true;
        }

        property = buildProp.getValue("ro.miui.internal.storage");

        if (property != null) {
            return true;
        } else {
            // Uses exact case-sensitive matches, which is why "Xiaomi" and "XiaoMi" are listed
            // separately.
            if("Xiaomi".equals(android.os.Build.BRAND) ||
                    "XiaoMi/MIUI".equals(android.os.Build.BOARD) ||
                    "XiaoMi".equals(android.os.Build.BRAND) ||
                    "MIUI".equals(android.os.Build.BRAND)){
                return true;
            }

            return false;
        }

    }

	public static boolean isHuaWeiRomSystem(PropertySource buildProp){
		// The manufacturer substring test comes first. Only when it fails and build.prop is
		// available does the EMUI API level key decide, and containsKey counts that key even if
		// its value is empty.
		String manufacturer = android.os.Build.MANUFACTURER;

		boolean result=false;
		if(manufacturer!=null){
			result=manufacturer.toLowerCase().contains("huawei");
		}

		Log.e(LOG_TAG, "RomSystem:"+manufacturer);

		if(!result&&buildProp!=null){
			return buildProp.containsKey("ro.build.hw_emui_api_level");
		}

		return result;
	}

	/**
	 * Meizu FlymeOS judgment
	 */
	public static boolean isMeizuFlymeOS() {
		// Uses "" as the default, so an absent property returns false early; a null from failed
		// reflection is caught by the same isEmpty test.
		String displayId = getSystemProperty("ro.build.display.id", "");
		if (TextUtils.isEmpty(displayId)) {
			return false;
		}
		return displayId.toLowerCase().contains("flyme")|| displayId.toLowerCase().contains("flyme");
	}

	public static boolean isRedMiNote3(){
		String model = Build.MODEL;
		// "redmi" and "note" are matched case-insensitively, and "3" is matched against the raw
		// model.
		return model != null && model.toLowerCase().contains("redmi")
				&& model.toLowerCase().contains("note") && model.contains("3");
	}

	public static boolean isSmartisanOS(){
		String manufacturer = android.os.Build.MANUFACTURER;

		boolean result=false;
		if(manufacturer!=null){
			// True when the manufacturer contains "smartisan" in any case; a null manufacturer
			// gives false.
			result=manufacturer.toLowerCase().contains("smartisan");
		}

		return result;
	}

	/**
	 * method 用于通过反射 从系统变量中 读取 某个特定属性的值
	 * @param key 要获取系统属性的名称,比如 ro.miui.ui.version.name
	 * @param defaultValue  指定的属性名称如果未找到,返回的默认值
	 */
	private static String getSystemProperty(String key, String defaultValue) {
		// SystemProperties is a hidden platform class, so it is loaded by name and its static
		// get(String, String) is invoked with clz as the receiver, which Method.invoke ignores for
		// static methods. Any reflection failure is logged and returns null, not defaultValue.
		try {
			@SuppressLint("PrivateApi") Class<?> clz = Class.forName("android.os.SystemProperties");
			@SuppressLint("DiscouragedPrivateApi") Method get = clz.getMethod("get", String.class,
					String.class);
			return (String) get.invoke(clz, key, defaultValue);
		} catch (ClassNotFoundException ex) {
			Log.e("systemparam","SystemUtil=================>" + ex.getMessage());
		} catch (NoSuchMethodException nme) {
			Log.e("systemparam","SystemUtil=================>" + nme.getMessage());
		} catch (IllegalAccessException iae) {
			Log.e("systemparam","SystemUtil=================>" + iae.getMessage());
		} catch (IllegalArgumentException iare) {
			Log.e("systemparam","SystemUtil=================>" + iare.getMessage());
		} catch (InvocationTargetException ite) {
			Log.e("systemparam","SystemUtil=================>" + ite.getMessage());
		}
		return null;
	}

}
