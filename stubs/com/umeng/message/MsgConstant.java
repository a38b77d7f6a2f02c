// Stand-in for Umeng push (com.umeng.message), which needs native code and Umeng's servers: only the members this project calls.
package com.umeng.message;

public class MsgConstant {
    /** Lights/vibration of a notification are left to the SDK's own handling. */
    public static final int NOTIFICATION_PLAY_SDK_ENABLE = 1;
}
