// Stand-in for the Umeng common SDK's UMUtils (com.umeng.commonsdk.utils): only the member this project calls.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {

    /** True in the app's main process (whose name is the package name), or when the name cannot be read. */
    public static boolean isMainProgress(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
