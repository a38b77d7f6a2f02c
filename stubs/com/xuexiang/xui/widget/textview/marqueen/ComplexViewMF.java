// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Rows of a title (left, one line) and a second text (right). */
public class ComplexViewMF extends MarqueeFactory<LinearLayout, ComplexItemEntity> {

    public ComplexViewMF(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(ComplexItemEntity data) {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(mContext);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(Color.DKGRAY);
        title.setText(data.getTitle());
        TextView sub = new TextView(mContext);
        sub.setSingleLine(true);
        sub.setTextColor(Color.GRAY);
        sub.setText(data.getSubTitle());
        row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(sub);
        return row;
    }
}
