/*
 * Modal loading indicator built in code: a vertical box with a spinner above a white text line on
 * a dark translucent panel; an outside touch does not close it either, so it stays until dismiss
 * is called.
 */
package com.sytenia.neighborhood.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The "loading" spinner shown over a screen while a request runs; back does not close it. */
public class CustomProgressDialog extends Dialog {
    /**
     * Protected so subclasses can replace the default text, as OpenDoorProgressDialog does.
     */
    protected final TextView text;

    public CustomProgressDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20dp in pixels, e.g. 20 × density 3.0 = 60px.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        // An alpha of 0xCC is 204 of 255, about 80% opaque black.
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        box.addView(text);
        setContentView(box);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the dark box visible instead of the default
        // dialog frame.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
