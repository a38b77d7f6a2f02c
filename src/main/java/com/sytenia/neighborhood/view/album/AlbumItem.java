/*
 * Builds, in code, a horizontal row holding a 60dp cover, a name that takes the remaining width,
 * and a check mark. update fills the name with the album's count and loads its newest picture as
 * the cover through Glide, clearing the cover when there is none. isCheck only toggles the mark's
 * visibility.
 */
package com.sytenia.neighborhood.view.album;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/** A row of the album list: cover, name with count, and a check mark on the chosen album. */
public class AlbumItem extends LinearLayout {
    private final ImageView cover;
    private final TextView name;
    private final TextView check;

    public AlbumItem(Context context) {
        this(context, null);
    }

    public AlbumItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and turned into pixels through the screen density.
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(0xffeeeeee);
        addView(cover, new LayoutParams(dp(60), dp(60)));
        name = new TextView(context);
        name.setTextColor(0xff333333);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setSingleLine(true);
        // Width 0 with weight 1 gives the name all space left between cover and check mark.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = pad;
        addView(name, lp);
        check = new TextView(context);
        check.setText("✓");
        check.setTextColor(Color.parseColor("#ec5532"));
        check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(check, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Truncates, e.g. 10dp at density 2.75 gives 27 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void isCheck(boolean checked) {
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not a row
        // is chosen.
        check.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    public void update(AlbumModel model) {
        // An album 相机 with 12 pictures reads 相机（12）.
        name.setText(model.getName() + "（" + model.getCount() + "）");
        if (model.getRecent() != null) {
            Glide.with(getContext()).load(new File(model.getRecent())).into(cover);
        } else {
            // Clearing matters for a reused row, which could otherwise keep another album's cover.
            cover.setImageDrawable(null);
        }
    }
}
