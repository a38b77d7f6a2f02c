// Stand-in for Bugly crash reporting (com.tencent.bugly.crashreport), which needs native code and
// uploads to Tencent's servers: only the members this project calls. It sends and records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        // No crash upload in this build: nothing to set up.
    }

    /** Upload options; with no upload they have nothing to steer. */
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            return this;
        }

        public UserStrategy setDeviceModel(String deviceModel) {
            return this;
        }
    }
}
