/*
 * Wraps a plain Dialog whose content, an icon above a status line and a message line, is built in
 * code; callers fill it through the setters, which look up string resources through a helper that
 * turns unknown ids into empty text, and then call show.
 */
package com.sytenia.neighborhood.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The result of a door opening: an icon, a status line and an optional hint; tap outside closes. */
public class OpenDoorDialog {
    private final Dialog dialog;
    private final ImageView icon;
    private final TextView status;
    private final TextView message;

    public OpenDoorDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24dp of padding in pixels, e.g. 24 × 2.0 = 48px at density 2.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        status = new TextView(context);
        // setTextSize with a bare number is read as sp.
        status.setTextSize(18);
        status.setGravity(Gravity.CENTER);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        box.addView(icon);
        box.addView(status);
        box.addView(message);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** true: the door opened; false: it did not. */
    public void setStatusImage(boolean success) {
        // Platform icons: the info icon on success, the alert icon on failure.
        icon.setImageResource(success ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
    }

    /** A string resource with the status ("opened" / "failed"); other values leave it blank. */
    public void setStatus(int statusRes) {
        status.setText(text(statusRes));
    }

    public void setMessage(int messageRes) {
        message.setText(text(messageRes));
    }

    /**
     * Sets all three parts at once: the failure icon, the fixed status text 开门失败 and error as the
     * message.
     */
    public void setErrorStatusMessageAndImage(String error) {
        setStatusImage(false);
        status.setText("开门失败");
        message.setText(error);
    }

    public void setErrorStatusMessageAndImage(int errorRes) {
        // toString drops any styling in the resource text; an unknown id gives an empty message.
        setErrorStatusMessageAndImage(text(errorRes).toString());
    }

    /**
     * getText throws Resources.NotFoundException for an id with no resource; catching it here
     * means every setter that takes an id shows blank text instead of crashing.
     */
    private CharSequence text(int res) {
        try {
            return dialog.getContext().getText(res);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
