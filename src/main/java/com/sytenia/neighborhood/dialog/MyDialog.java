package com.sytenia.neighborhood.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing the layout layoutId in the theme style. width and height are in px; 0 keeps
 * the layout's own size for that side.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, int layoutId, int style) {
        super(context, style);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null && (width > 0 || height > 0)) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (width > 0) lp.width = width;
            if (height > 0) lp.height = height;
            window.setAttributes(lp);
        }
    }
}
