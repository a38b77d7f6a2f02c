/*
 * Reports whether a given service class appears among the running services that ActivityManager
 * lists.
 */
package com.jalnelix.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {

    /**
     * 判断服务是否在运行
     */
    public static boolean isServiceRunning(Context context, Class cls) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager != null ? manager.getRunningServices(Integer.MAX_VALUE) : null;
        if (services == null) {
            return false;
        }
        final String className = cls.getName();
        // Compares cls.getName, the fully qualified name, with each entry's component class name;
        // the package name is not compared. On Android 8.0 and later the list holds only this
        // app's own services.
        for (int i = 0; i < services.size(); i++) {
            if (className.equals(services.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
