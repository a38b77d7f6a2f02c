/*
 * A single shared instance answers whether a package is installed by passing the context and
 * package name straight to AppUtils.
 */
package com.sytenia.neighborhood.utils;

import android.content.Context;

public class SystemUtils {
    private static final SystemUtils INSTANCE = new SystemUtils();

    public static SystemUtils getInstance() {
        return INSTANCE;
    }

    public boolean appIsInstalled(Context context, String packageName) {
        return AppUtils.isInstallApp(context, packageName);
    }
}
