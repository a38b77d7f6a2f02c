// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Whether the soft keyboard is showing over the activity's window. */
    public static boolean isSoftInputShow(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /** Hides the soft keyboard and takes the focus off the view. */
    public static void hideSoftInputClearFocus(View view) {
        forceCloseKeyboard(view);
        view.clearFocus();
    }

    public static void forceCloseKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
