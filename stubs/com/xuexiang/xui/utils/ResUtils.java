// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.utils;

import android.app.Application;
import android.content.res.Resources;

public final class ResUtils {
    private ResUtils() {
    }

    /** The application's resources (the process's current Application). */
    public static Resources getResources() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) return app.getResources();
        } catch (ReflectiveOperationException ignored) {
            // no application yet: fall through
        }
        return Resources.getSystem();
    }
}
