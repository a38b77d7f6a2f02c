/*
 * Builds the app's small prompts. These are CustomAlertDialog confirmations that dismiss
 * themselves before moving on to house binding or password setup, and a one-button failure notice.
 * There is also a floating bubble that copies text to the clipboard, and a list of repair kinds
 * that passes the chosen kind back to the repair form through setRepairName.
 */
package com.sytenia.neighborhood.utils;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmemex.mvvm.ui.checkpwd.ui.SettingPwdActivity;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.home.repair.AddAdviceRepairActivity;
import com.sytenia.neighborhood.home.repair.EnumAdviceRepairType;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /** The feature needs a bound house: offers to go and bind one. */
    public static void showBindTip(final Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("您还未绑定房屋，绑定后才能使用此功能");
        dialog.setPositiveButton("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the dialog is gone when the user comes back, then passes
                // "MainActivity" as it stands to the bind screen's launcher.
                dialog.dismiss();
                BindHouseActivity.goToBindHouseActivity(context, "MainActivity");
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** The account has no password yet (SMS-code login): offers to set one. */
    public static void showCheckPwdTip(final Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("您还未设置登录密码，设置后可使用密码登录");
        dialog.setPositiveButton("去设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts the activity without FLAG_ACTIVITY_NEW_TASK, so the context passed in is
                // expected to be an Activity.
                context.startActivity(new Intent(context, SettingPwdActivity.class));
            }
        });
        dialog.setNegativeButton("暂不设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showOperationFailedDialog(Context context, String message) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("操作失败");
        // The caller's message is shown unchanged, and the only button just closes the dialog.
        dialog.setMessage(message);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** A small "复制" bubble above the long-pressed view; tapping it copies text. */
    public static void showPopupCopyWindow(final Context context, LayoutInflater inflater, View anchor, final String text) {
        TextView copy = new TextView(context);
        copy.setText("复制");
        copy.setTextColor(Color.WHITE);
        copy.setBackgroundColor(0xCC333333);
        int pad = DensityUtil.dip2px(context, 10f);
        copy.setPadding(pad * 2, pad, pad * 2, pad);
        // The last argument makes the popup focusable, and together with the transparent
        // background and setOutsideTouchable, a tap outside the bubble closes it.
        final PopupWindow popup = new PopupWindow(copy, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies exactly the text the caller passed, under the label "text", then confirms
                // with a toast and closes the bubble.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", text));
                ToastUtil.showShortToast(context, "已复制");
                popup.dismiss();
            }
        });
        // Measures the bubble first because the offsets need its size. x centres it over the
        // anchor, and y lifts it from the anchor's bottom edge to just above the anchor's top. For
        // an anchor of 300×100 px and a bubble of 120×60, x is 90 and y is -160.
        copy.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(anchor, (anchor.getWidth() - copy.getMeasuredWidth()) / 2,
                -anchor.getHeight() - copy.getMeasuredHeight(), Gravity.START);
    }

    /**
     * Lists the repair kinds the community offers (all four when the list has not arrived) and
     * puts the chosen one on the form.
     */
    public static void showSelectAddTypeDialog(final AddAdviceRepairActivity activity, SparseBooleanArray visible) {
        // DEFAULT is never offered. With a null array every other kind is listed; otherwise only
        // kinds whose getVal() key is set to true appear, and a missing key counts as hidden.
        final List<EnumAdviceRepairType> types = new ArrayList<>();
        for (EnumAdviceRepairType t : EnumAdviceRepairType.values()) {
            if (t == EnumAdviceRepairType.DEFAULT) continue;
            if (visible == null || visible.get(t.getVal(), false)) types.add(t);
        }
        // names and types share indexes, so the tapped row number picks the same kind back out of
        // types in the click callback.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) names[i] = types.get(i).getText();
        new AlertDialog.Builder(activity)
                .setTitle("选择类型")
                .setItems(names, (d, which) -> activity.setRepairName(types.get(which)))
                .show();
    }
}
