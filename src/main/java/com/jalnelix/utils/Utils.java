/*
 * Static helpers for a shared Gson instance, number parsing with defaults, null-tolerant org.json
 * access, logging through Logger2, manifest meta-data lookup, date formatting and in-package
 * broadcasts. Most helpers catch their exceptions, print the stack trace and return a default such
 * as 0, false, null or an empty list instead of throwing.
 */
package com.jalnelix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger2;

public class Utils {

    /**
     * A single Gson instance is shared by every caller through getGSON.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGSON() {
        return GSON;
    }

    /**
     * Each element must be an Integer for the unboxing cast. A JSONException ends the loop and
     * returns the values read so far.
     */
    public static List<Integer> JSONArrayToList(JSONArray jsonArray) {
        List<Integer> list = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add((int)jsonArray.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The separator is a regular expression for String.split, and trailing empty pieces are
     * dropped. For example, "a,b,," split on "," gives [a, b], and "1.2" split on "." gives an
     * empty list because "." matches every character.
     */
    public static List<String> StringToArray(String str, String separator) {
        List<String> list = new ArrayList<>();
        String[] array = str.split(separator);
        for (String s : array) {
            list.add(s);
        }
        return list;
    }

    /**
     * Null, empty or unparseable text gives defaultValue; parseDouble ignores surrounding
     * whitespace, so " 2.5 " gives 2.5.
     */
    public static double asDouble(String value, double defaultValue) {
        if(value == null || value.isEmpty()){
            return defaultValue;
        }
        try{
            return Double.parseDouble(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Same rules as asDouble at float precision; "abc" logs the NumberFormatException and returns
     * defaultValue.
     */
    public static float asFloat(String value, float defaultValue) {
        if(value == null || value.isEmpty()){
            return defaultValue;
        }
        try{
            return Float.parseFloat(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Only plain digit strings are parsed, so "-5" gives defaultValue. An empty string passes
     * isDigitsOnly but fails parseInt, and "3000000000" overflows int; both return defaultValue.
     */
    public static int asInt(String value, int defaultValue) {
        if(value == null || !TextUtils.isDigitsOnly(value)) {
            return defaultValue;
        }
        try{
            return Integer.parseInt(value);
        }catch (Exception e){
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns the text unchanged when it already starts and ends with a double quote, and
     * otherwise wraps it, so ab becomes "ab". A lone quote character counts as already quoted
     * because it is both the first and the last character. Null or empty text gives "".
     */
    public static String convertToQuotedString(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }
        int end = target.length() - 1;
        if (end >= 0) {
            if (target.charAt(0) == '\"' && target.charAt(end) == '\"') {
                return target;
            } else {
                return "\"" + target + "\"";
            }
        } else {
            return "\"" + target + "\"";
        }

    }

    /**
     * The four one-letter methods forward to Logger2 at the debug, error, info and warn levels.
     */
    public static void d(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void e(String tag, String message) {
        Logger2.error(tag, message);
    }

    public static void i(String tag, String message) {
        Logger2.info(tag, message);
    }

    public static void w(String tag, String message) {
        Logger2.warn(tag, message);
    }

    /**
     * Reads an application meta-data entry as a string in up to three passes. The first pass takes
     * any stored value through String.valueOf, so an integer 5 gives "5". Only when that result is
     * null or empty does getInt run, and only when that also yields nothing does getFloat run. A
     * zero from either number pass counts as unset. A missing key, or a null meta-data bundle
     * whose exception is caught, ends as "".
     */
    public static String getConfigString(Context context, String name) {
        String returnString = "";
        int returnInt = 0;
        float returnFloat = 0;
        String tempStr = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Object value = appInfo.metaData.get(name);
            tempStr = value == null ? null : String.valueOf(value);
            if (tempStr == null) {
                Utils.i("UICOMMON", "please set config value for " + name
                        + " in manifest.xml first");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(tempStr)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                returnInt = appInfo.metaData.getInt(name);
                if (returnInt == 0) {
                    Utils.i("UICOMMON", "please set config value for " + name
                            + " in manifest.xml first");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (returnInt == 0) {
                tempStr = "";
            } else {
                tempStr = "" + returnInt;
            }
        }
        if (TextUtils.isEmpty(tempStr)) {
            try {
                ApplicationInfo appInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                returnFloat = appInfo.metaData.getFloat(name);
                if (returnFloat == 0) {
                    Utils.i("UICOMMON", "please set config value for " + name
                            + " in manifest.xml first");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (returnFloat == 0) {
                returnString = "";
            } else {
                returnString = "" + returnFloat;
            }
        } else {
            returnString = tempStr;
        }
        return returnString;
    }

    /**
     * Parses msg as a JSON object, returning null instead of throwing on malformed text.
     */
    public static JSONObject getJSONObject(String msg) {
        try {
            return new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 for a null object or name, an absent key, or a value that getDouble cannot
     * convert; the has check lets a plain missing key return without logging an exception.
     */
    public static double getDouble(JSONObject object, String name) {
        if (object == null || name == null) {
            return 0;
        }
        if (!object.has(name))
            return 0;
        try {
            return object.getDouble(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same defaults as getDouble, giving 0 for anything missing or not convertible to int.
     */
    public static int getInt(JSONObject object, String name) {
        if (object == null || name == null) {
            return 0;
        }
        if (!object.has(name)) {
            return 0;
        }
        try {
            return object.getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the raw value, or null for a null object or name, an absent key, or a failed read.
     */
    public static Object getObject(JSONObject object, String name) {
        if (object == null || name == null) {
            return null;
        }
        if (!object.has(name)) {
            return null;
        }
        try {
            return object.get(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null, not an empty string, for null arguments, an absent key or a failed read.
     */
    public static String getString(JSONObject object, String name) {
        if (object == null || name == null) {
            return null;
        }
        if (!object.has(name)) {
            return null;
        }
        try {
            return object.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null object, and also when getJSONArray throws, for example on a missing
     * key or a value that is not an array.
     */
    public static JSONArray getJsonArray(JSONObject object, String arg) {
        if (object == null)
            return null;
        JSONArray jsonArray = null;
        try {
            jsonArray = object.getJSONArray(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;

    }

    /**
     * Reads the element at index i as a string; an index out of range gives null after logging.
     */
    public static String getJsonArrayString(JSONArray object, int i) {

        String json = null;
        try {
            json = object.getString(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null or empty array, or a JSONException from get such as an index past the end, gives
     * null; otherwise the element is cast to JSONObject.
     */
    public static JSONObject getJsonObject(JSONArray object, int i) {
        JSONObject conArray = null;
        try {
            if (object != null && object.length() > 0) {
                Object o = object.get(i);
                conArray = (JSONObject) o;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conArray;
    }

    /**
     * Returns null for a null object, or when getString throws, for example on a missing key.
     */
    public static String getJsonString(JSONObject object, String arg) {
        if (object == null)
            return null;
        String jsonString = null;
        try {
            jsonString = object.getString(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
    /**
     * Goes through getObject and then an instanceof check, so a missing key, a string or an array
     * under arg all give null.
     */
    public static JSONObject getJSONObject(JSONObject object, String arg) {
        Object conArray = getObject(object, arg);
        JSONObject jsonObject = null;
        if ((conArray instanceof JSONObject)) {
            jsonObject = (JSONObject) conArray;
        }
        return jsonObject;
    }
    /**
     * Falls back to defaultStr when getString fails, for example on a missing key; object itself
     * must not be null.
     */
    public static String getJsonString(JSONObject object, String arg, String defaultStr) {
        String jsonString = null;
        try {
            jsonString = object.getString(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonString != null) {
            return jsonString;
        } else {
            return defaultStr;
        }
    }

    /**
     * A missing key, or a value that getBoolean cannot read, gives false.
     */
    public static boolean getJsonBoolean(JSONObject object, String arg) {
        boolean isSuccess = false;
        try {
            isSuccess = object.getBoolean(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Gives 0 when the key is missing or its value cannot be read as a long.
     */
    public static long getJsonLong(JSONObject object, String arg) {
        long jsonDouble = 0;
        try {
            jsonDouble = object.getLong(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonDouble;
    }

    /**
     * Catches every Exception, not only JSONException, and returns 0 in that case or when object
     * is null.
     */
    public static int getJsonInt(JSONObject object, String arg) {
        if (object == null)
            return 0;
        int jsonInt;
        try {
            jsonInt =  object.getInt(arg);
        } catch (Exception e) {
            jsonInt = 0;
            e.printStackTrace();
        }
        return jsonInt;
    }

    /**
     * Reads the value through getDouble and narrows it to float, losing any precision beyond
     * float; a missing or unreadable value gives 0.
     */
    public static float getJsonFloat(JSONObject object, String arg) {
        float jsonFloat = 0;
        try {
            jsonFloat = (float) object.getDouble(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonFloat;
    }

    /**
     * Wraps put so that callers such as DeviceInfo need not handle JSONException, which is only
     * logged here.
     */
    public static void putJsonValue(JSONObject object, String key, Object arg) {
        try {
            object.put(key, arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats time as seconds since the epoch and multiplies by 1000 for Date, so 60 becomes 60000
     * milliseconds. The output follows the default time zone and locale.
     */
    public static String dateFormat(long time, String format) {
        Date date = new Date(time * 1000);
        return new SimpleDateFormat(format).format(date);

    }

    /**
     * Marks the broadcast with this app's package as both category and target package. On Android
     * 8.0 and later, when no component is set, it looks up a receiver in this package and sets
     * that receiver as the explicit target.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        boolean hasComponent = intent.getComponent() != null;
        if (!hasComponent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ComponentName componentName = queryIntentBroadcastReceiver(context, intent);
                if (componentName != null) {
                    intent.setComponent(componentName);
                }
            }
        }
        context.sendBroadcast(intent);
    }

    /**
     * Returns the first resolved receiver whose resolvePackageName equals this app's package, or
     * null when none matches; a match whose ComponentName cannot be built is skipped after
     * logging.
     */
    private static ComponentName queryIntentBroadcastReceiver(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receiverInfos = packageManager.queryBroadcastReceivers(intent, 0);
        String packageName = context.getPackageName();
        for (ResolveInfo resolveInfo : receiverInfos) {
            if (packageName.equals(resolveInfo.resolvePackageName)) {
                String name = resolveInfo.activityInfo.name;
                try {
                    return new ComponentName(context, name);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Like getJSONObject(String), but returns null at once for null or empty text before any
     * parsing.
     */
    public static JSONObject toJSON(String arg) {
        if(TextUtils.isEmpty(arg))
            return null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(arg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
