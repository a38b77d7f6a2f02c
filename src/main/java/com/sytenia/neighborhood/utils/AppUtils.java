/*
 * Static helpers around the package manager and Build: this app's version name and code, whether a
 * package is installed, opening the installer for an APK file, a foreground check and device
 * strings. Every package lookup goes through packageInfo, which turns NameNotFoundException into
 * null. Its callers map that null to -1, "" or false.
 */
package com.sytenia.neighborhood.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class AppUtils {

    /**
     * Immutable snapshot of package name, version name and version code, built only by getAppInfo.
     */
    public static class AppInfo {
        private final String packageName;
        private final String versionName;
        private final int versionCode;

        AppInfo(String packageName, String versionName, int versionCode) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

    public static AppInfo getAppInfo(Context context) {
        // Makes two separate package lookups, one for the name and one for the code.
        return new AppInfo(context.getPackageName(), getAppVersionName(context), getAppVersionCode(context));
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo pi = packageInfo(context, context.getPackageName());
        return pi == null ? -1 : pi.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo pi = packageInfo(context, context.getPackageName());
        return pi == null ? "" : pi.versionName;
    }

    public static boolean isInstallApp(Context context, String packageName) {
        // A null package name returns false without a lookup.
        return packageName != null && packageInfo(context, packageName) != null;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 request only the basic package info, which is enough for the version fields.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Opens the system installer for a downloaded APK, through the app's FileProvider. */
    public static void installApp(Context context, File file) {
        // A null or missing file returns without doing anything.
        if (file == null || !file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns false when the service or the process list is unavailable.
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Matches on process name equal to the package name, so only the process with that
            // exact name counts; a process named with a suffix such as ":remote" does not.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * These three return the device's Build values unchanged.
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
