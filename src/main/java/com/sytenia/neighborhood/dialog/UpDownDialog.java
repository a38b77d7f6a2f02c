package com.sytenia.neighborhood.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A drop-down menu dialog showing view just below the point (x, y) of the window (x is the
 * anchor's horizontal centre), kept inside the screen; dimAmount dims what is behind it (0 = none).
 * A touch outside closes it.
 */
public class UpDownDialog extends Dialog {

    public UpDownDialog(Context context, int x, int y, View view, float dimAmount) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = Math.max(0, Math.min(screenWidth - width, x - width / 2));
        lp.y = Math.max(0, y);
        lp.dimAmount = dimAmount;
        window.setAttributes(lp);
        if (dimAmount <= 0) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
