// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/** A centred box with a spinning progress indicator and an optional title. */
public class LoadingPopupView extends BasePopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private final CharSequence mTitle;

    /**
     * The style is ignored: every box shows the platform ProgressBar. In XPopup the style chooses
     * between its own spinner view and a ProgressBar.
     */
    public LoadingPopupView(@NonNull Context context, CharSequence title, Style style) {
        super(context);
        mTitle = title;
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected View createContentView() {
        Context c = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(c));
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(c);
            title.setTextColor(Color.WHITE);
            title.setText(mTitle);
            title.setPadding(0, pad / 2, 0, 0);
            box.addView(title);
        }
        return box;
    }
}
