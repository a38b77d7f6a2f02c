// Stand-in for Umeng share (com.umeng.socialize): only the members this project calls.
package com.umeng.socialize;

/** App keys of the share platforms. Shares here go through the system share sheet, which needs none. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
