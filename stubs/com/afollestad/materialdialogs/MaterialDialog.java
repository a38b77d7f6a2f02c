// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), whose 0.9 line needs the old support library: only the members this project calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an optional title, a message and up to three buttons (neutral on the left, negative
 * and positive on the right). A button press calls onPositive (positive button only) and onAny, then dismisses.
 */
public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = b.context;
        int pad = dp(c, 24);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        GradientDrawable bg = new GradientDrawable();
        // The panel is always white with 4dp corners in this stub; material-dialogs takes its
        // background colour from the theme.
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(c, 4));
        root.setBackground(bg);
        if (!TextUtils.isEmpty(b.title)) {
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Without titleColor, the title here is fixed black and the message (below) fixed dark
            // grey; material-dialogs takes both colours from the theme.
            title.setTextColor(b.titleColor != null ? b.titleColor : Color.BLACK);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        if (!TextUtils.isEmpty(b.content)) {
            TextView content = new TextView(c);
            content.setText(b.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(b.contentColor != null ? b.contentColor : Color.DKGRAY);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        buttons.setPadding(0, pad / 2, 0, 0);
        addButton(buttons, b, DialogAction.NEUTRAL, b.neutralText, b.neutralColor);
        LinearLayout.LayoutParams space = new LinearLayout.LayoutParams(0, 0, 1);
        buttons.addView(new TextView(c), space);
        addButton(buttons, b, DialogAction.NEGATIVE, b.negativeText, b.negativeColor);
        addButton(buttons, b, DialogAction.POSITIVE, b.positiveText, b.positiveColor);
        root.addView(buttons);
        setContentView(root);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void addButton(LinearLayout parent, Builder b, DialogAction which, CharSequence text, Integer color) {
        if (TextUtils.isEmpty(text)) return;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != null) button.setTextColor(color);
        button.setOnClickListener(v -> {
            if (which == DialogAction.POSITIVE && b.onPositive != null) b.onPositive.onClick(this, which);
            if (b.onAny != null) b.onAny.onClick(this, which);
            dismiss();
        });
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int dp(Context c, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText, neutralText;
        private Integer titleColor, contentColor, positiveColor, negativeColor, neutralColor;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private SingleButtonCallback onPositive, onAny;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder neutralText(int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder neutralColor(int color) {
            neutralColor = color;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            // This stub sets only cancelable, and the constructor then calls
            // setCanceledOnTouchOutside with its default true, which in Android turns cancelable
            // back on. So cancelable(false) alone still lets a tap outside or Back close the
            // dialog here. In material-dialogs, cancelable also sets canceledOnTouchOutside, so
            // cancelable(false) blocks both.
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onAny(SingleButtonCallback callback) {
            onAny = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
