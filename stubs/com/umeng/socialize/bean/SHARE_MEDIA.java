// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this project calls.
package com.umeng.socialize.bean;

/** Share targets, each with the app that receives the share. */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm");

    private final String label;
    private final String packageName;

    SHARE_MEDIA(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getName() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
