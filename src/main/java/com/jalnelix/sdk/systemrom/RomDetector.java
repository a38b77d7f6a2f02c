/*
 * Classifies the device's vendor ROM from Build fields and from system properties read by running
 * the getprop command, and checks whether an OPPO push service package can be used. Most vendor
 * checks try a Build field first and call readSystemProp only when that fails. The OPPO push path
 * resolves a package name once into a static cache through a service query. It then requires that
 * package to be installed, to have version code 1019 or higher, and to carry a true
 * supportOpenPush meta-data flag.
 */
package com.jalnelix.sdk.systemrom;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class RomDetector {

    /**
     * Null until getOppoPushPackage first runs; after that it is always non-null, so the service
     * query runs at most once per process.
     */
    private static String cachedOppoPushPackage;
    public RomDetector() {
    }

    /**
     * Does a case-insensitive substring match on "flyme" against Build.DISPLAY, then against the
     * ro.build.display.id property only if the first check fails; for example, "Flyme 8.1"
     * matches.
     */
    public static boolean isFlymeRom() {
        boolean result = false;

        String flyme = Build.DISPLAY;
        if (flyme != null) {
            result = flyme.toLowerCase().contains("flyme");
        }

        if (!result) {
            flyme = readSystemProp("ro.build.display.id");
            if (!TextUtils.isEmpty(flyme)) {
                result = flyme.toLowerCase().contains("flyme");
            }
        }

        return result;
    }

    /**
     * True when the manufacturer contains "huawei" in any case; otherwise true if either EMUI
     * property has a non-empty value, so a device reporting another manufacturer can still match.
     */
    public static boolean isHuaweiRom() {
        boolean result = false;

        String huawei = Build.MANUFACTURER;
        if (huawei != null) {
            result = huawei.toLowerCase().contains("huawei");
        }

        if (!result) {
            result = !TextUtils.isEmpty(readSystemProp("ro.build.hw_emui_api_level")) || !TextUtils.isEmpty(readSystemProp("ro.build.version.emui"));
        }

        return result;
    }

    /**
     * A non-empty ro.miui.ui.version.name decides outright. Otherwise the manufacturer substring
     * test runs, then a brand/board test that needs exact lowercase equality, so brand "Xiaomi"
     * matches but "xiaomi-x" does not.
     */
    public static boolean isMiuiRom() {
        boolean result = false;

        String miui = readSystemProp("ro.miui.ui.version.name");
        if (TextUtils.isEmpty(miui)) {
            if (Build.MANUFACTURER != null) {
                result = Build.MANUFACTURER.toLowerCase().contains("xiaomi") || Build.MANUFACTURER.toLowerCase().contains("miui");
            }
        } else {
            result = true;
        }

        if (!result) {
            if (Build.BRAND != null) {
                result = "xiaomi".equals(Build.BRAND.toLowerCase()) || "xiaomi/miui".equals(Build.BOARD.toLowerCase()) || "miui".equals(Build.BRAND.toLowerCase());
            }
        }

        return result;
    }

    /**
     * Checks the manufacturer substring first; only if that fails does a non-empty opporom version
     * property make the result true.
     */
    public static boolean isOppoRom() {
        boolean result = false;

        String oppo = Build.MANUFACTURER;
        if (oppo != null) {
            result = oppo.toLowerCase().contains("oppo");
        }

        if (!result) {
            result = !TextUtils.isEmpty(readSystemProp("ro.build.version.opporom"));
        }

        return result;
    }

    /**
     * Relies only on the vivo OS version property; no Build field is consulted.
     */
    public static boolean isVivoRom() {
        boolean result = false;

        String property = readSystemProp("ro.vivo.os.version");
        if (!TextUtils.isEmpty(property)) {
            result = true;
        }

        return result;
    }

    /**
     * Falls back to the fixed default package when the service query finds nothing, which always
     * happens below API 24, and caches either result. The log prints the raw query result, so it
     * shows null when the default was used.
     */
    private static String getOppoPushPackage(Context context) {
        if (cachedOppoPushPackage == null) {
            String oppoPushPackage = findOppoPushPackage(context);

            if (oppoPushPackage == null) {
                cachedOppoPushPackage = "com.coloros.mcs";// 默认com.coloros.mcs
            } else {
                cachedOppoPushPackage = oppoPushPackage;
            }

            Log.d("JalneLix.Rom", "OppoPushPackage: " + oppoPushPackage);
        }

        return cachedOppoPushPackage;
    }

    /**
     * Runs getprop and returns only the first line of its output. It returns null if the process
     * cannot be started or read, or if there is no output, so callers use TextUtils.isEmpty to
     * cover both null and an empty line.
     */
    public static String readSystemProp(String propName) {
        String line = null;
        BufferedReader input = null;

        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
        } catch (IOException e) {
            Log.e("JalneLix.Rom", "Unable to read sysprop " + propName, e);
        } finally {
            // Closing in finally releases the reader even when readLine throws; a failure during
            // close is only logged and does not change the returned line.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException closeException) {
                    Log.e("JalneLix.Rom", "Exception while closing InputStream", closeException);
                }
            }

        }

        return line;
    }

    private static String findOppoPushPackage(Context context) {
        Intent intent = new Intent("com.mcs.action.RECEIVE_SDK_MESSAGE");
        // GET_UNINSTALLED_PACKAGES also matches services in packages that were uninstalled but
        // whose data was kept.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_UNINSTALLED_PACKAGES);

        // getPackageUid(String, int) exists only from API 24, so older releases skip the scan and
        // return null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String packageName = serviceInfo.packageName;
                try {
                    // FLAG_SYSTEM is the bit value 1, so the masked flags equal 1 exactly when the
                    // package is a system app.
                    boolean isSystemApp = (context.getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                    // A package sharing the UID of the "android" package runs under the system
                    // UID.
                    boolean isAndroidShareId = context.getPackageManager().getPackageUid(packageName, 0) == context.getPackageManager().getPackageUid("android", 0);

                    // Returns the first match in query order; a package that disappears between
                    // the query and the lookup throws NameNotFoundException and is skipped.
                    if (isSystemApp || isAndroidShareId) {
                        return packageName;
                    }

                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Uses getPackageInfo only as an existence probe; a missing package is logged at error level
     * and yields false.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("JalneLix.Rom", "isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
    }

    public static boolean isOppoPushSupported(Context context) {
        String oppoPushPackage = getOppoPushPackage(context);

        // The conditions short-circuit in order: an installed package with version code 1018 fails
        // the second test, and its meta-data is never read.
        return isPackageInstalled(context, oppoPushPackage)
                && getVersionCode(context, oppoPushPackage) >= 1019 // VersionCode不小于1019则支持Push
                && hasMetaDataBoolean(context, oppoPushPackage, "supportOpenPush");
    }

    /**
     * Any failure, including a missing package, yields 0, which is below the 1019 threshold and so
     * counts as unsupported.
     */
    private static int getVersionCode(Context context, String oppoPushPackage) {
        int versionCode = 0;

        try {
            PackageManager packageManager = context.getPackageManager();
            versionCode = packageManager.getPackageInfo(oppoPushPackage, 0).versionCode;
            Log.d("JalneLix.Rom", "OppoPushPackage versionCode: " + versionCode);
        } catch (Exception e) {
            Log.e("JalneLix.Rom", "getVersionCode--Exception:" + e.getMessage());
        }

        return versionCode;
    }

    /**
     * Reads a boolean from the package's manifest meta-data. It yields false when the key is
     * absent or when the package cannot be found.
     */
    private static boolean hasMetaDataBoolean(Context context, String packageName, String metaDataName) {
        ApplicationInfo appInfo = null;
        boolean isSupport = false;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {

            Log.e("JalneLix.Rom", "isSupportPush NameNotFoundException:" + e.getMessage());
        }
        if (appInfo != null) {
            isSupport = appInfo.metaData.getBoolean(metaDataName, false);
        }

        return isSupport;
    }

}
