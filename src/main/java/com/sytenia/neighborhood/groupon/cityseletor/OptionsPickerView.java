/*
 * Builds a dialog at the bottom of the screen from the builder's fields: a button bar over three
 * equal-width WheelViews. setPicker stores the nested lists and fills all three wheels. After
 * that, each settled change of wheel1 refills wheel2 and wheel3, and a change of wheel2 refills
 * wheel3, each refilled wheel starting at its first item. Confirm passes the three current indexes
 * and the tapped view to the builder's listener, then closes the dialog; cancel only closes it.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A picker of up to three linked levels (e.g. province, city, district) shown as a dialog at the
 * bottom of the screen: a bar with cancel, title and confirm over one wheel per level. Turning an
 * upper wheel refills the wheels below it; confirm reports the three indexes.
 * Build it with {@link OptionsPickerBuilder}.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    /**
     * Kept after setPicker so the listeners can find the lists under a newly chosen upper item;
     * the top list is not kept because wheel1 is never refilled.
     */
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int selected1;
    private int selected2;

    OptionsPickerView(OptionsPickerBuilder builder) {
        Context context = builder.context;
        // Sizes below are dp scaled by density: on a density-3 screen the bar is 44 × 3 = 132 px
        // high, with 45 px side padding.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int barPadding = (int) (15 * density);
        TextView cancel = barText(context, "取消", barPadding);
        TextView title = barText(context, builder.titleText, barPadding);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", barPadding);
        bar.addView(cancel);
        // Width 0 with weight 1 gives the title all the space between cancel and confirm, where
        // barText's single line and end ellipsis cut a long title.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context, builder);
        wheel2 = wheel(context, builder);
        wheel3 = wheel(context, builder);
        for (WheelView wheel : new WheelView[]{wheel1, wheel2, wheel3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // A wheel reports whenever it comes to rest; the wheels below are refilled only when its
        // item really changed, so a tap does not reset them.
        wheel1.setOnItemSelectedListener(index -> {
            if (index == selected1) return;
            selected1 = index;
            // An index past the end of options2Items leaves wheel2 empty. fill also resets wheel2
            // to item 0 without a report, so fillThird then reads column 0 of the new list.
            fill(wheel2, options2Items == null || index >= options2Items.size() ? null : options2Items.get(index));
            fillThird();
        });
        wheel2.setOnItemSelectedListener(index -> {
            // selected2 is updated in fillThird, which also runs after every wheel1 change, so a
            // wheel2 report of 0 right after that is skipped.
            if (index == selected2) return;
            fillThird();
        });

        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView; the transparent background
        // and bottom gravity below drop the default frame and pin the panel, full width, to the
        // screen bottom.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (builder.selectListener != null) {
                // getCurrentItem clamps into range and gives 0 for an empty wheel, so a hidden or
                // empty level reports 0.
                builder.selectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), v);
            }
            dialog.dismiss();
        });
    }

    private static TextView barText(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(padding, 0, padding, 0);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    private static WheelView wheel(Context context, OptionsPickerBuilder builder) {
        WheelView wheel = new WheelView(context);
        // Size and spacing always come from the builder (defaults 18 sp and 1.6); null colors keep
        // WheelView's own defaults.
        wheel.setTextSize(builder.contentTextSize);
        wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        if (builder.dividerColor != null) wheel.setDividerColor(builder.dividerColor);
        if (builder.textColorCenter != null) wheel.setTextColorCenter(builder.textColorCenter);
        return wheel;
    }

    /**
     * The three lists are parallel: options2Items.get(i) are the choices under options1Items.get(i),
     * options3Items.get(i).get(j) those under options2Items.get(i).get(j). The lower lists may be
     * null for fewer levels.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // setAdapter resets wheel1 to item 0 without a report, so selected1 is reset by hand; if
        // it kept 2 from older data, a turn of wheel1 to 2 would be ignored.
        selected1 = 0;
        fill(wheel1, options1Items);
        fill(wheel2, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        fillThird();
        // Only null hides a level; an empty list keeps the wheel visible but blank.
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }

    private void fillThird() {
        List<T> items = null;
        int i1 = wheel1.getCurrentItem();
        int i2 = wheel2.getCurrentItem();
        selected2 = i2;
        // An index past the end of either list leaves the third wheel empty.
        if (options3Items != null && i1 < options3Items.size() && i2 < options3Items.get(i1).size()) {
            items = options3Items.get(i1).get(i2);
        }
        fill(wheel3, items);
    }

    private static <T> void fill(WheelView wheel, List<T> items) {
        // A null list becomes an empty adapter, so the wheel counts 0 items, draws nothing and
        // ignores touches.
        wheel.setAdapter(new ListWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static class ListWheelAdapter<T> implements WheelAdapter<T> {
        private final List<T> items;

        ListWheelAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public T getItem(int index) {
            // Out-of-range indexes give null, which WheelView draws as empty text.
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }

        @Override
        public int indexOf(T o) {
            return items.indexOf(o);
        }
    }
}
