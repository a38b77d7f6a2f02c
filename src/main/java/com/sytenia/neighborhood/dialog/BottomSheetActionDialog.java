/*
 * Bottom popup offering a phone call and, when a WeChat code is given, a QR-code action. The
 * static helper builds it, attaches the listener and shows it through XPopup. When the content is
 * set up, the QR row and its divider are hidden if the code is empty. Each action row first
 * dismisses the popup and runs the matching listener callback only after the dismissal.
 */
package com.sytenia.neighborhood.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvivik.xinghe.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomSheetActionDialog extends BottomPopupView {
    private final String tel;
    private final String wxCode;
    /**
     * If this is null, the action rows do nothing on tap and the popup stays open; only the cancel
     * row closes it.
     */
    private OnActionsClickListener onActionsClickListener;

    public BottomSheetActionDialog setOnActionsClickListener(OnActionsClickListener onActionsClickListener) {
        this.onActionsClickListener = onActionsClickListener;
        return this;
    }

    public BottomSheetActionDialog(@NonNull Context context, String tel, String wxCode) {
        super(context);
        this.tel = tel;
        this.wxCode = wxCode;
    }

    /**
     * Called by XPopup once the layout from getImplLayoutId is inflated, so findViewById can reach
     * the sheet's rows here.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.v_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // TextUtils.isEmpty treats both null and "" as empty. In that case the QR row and divider
        // are hidden, leaving only the call row and cancel.
        if (!TextUtils.isEmpty(wxCode)) {
            // 显示微信二维码
            findViewById(R.id.item_1).setOnClickListener(v -> {
                if (onActionsClickListener != null) {
                    // dismissWith runs the callback after the dismissal finishes, so the popup is
                    // already closed when the QR action starts.
                    dismissWith(() -> onActionsClickListener.onShowQr());
                }
            });
        } else {
            findViewById(R.id.item_1).setVisibility(GONE);
            findViewById(R.id.v_divider).setVisibility(GONE);
        }
        TextView itemTv2 = findViewById(R.id.item_2);
        // The label is "呼叫 " plus the number as passed. A null tel is shown as the text "null".
        itemTv2.setText("呼叫 " + tel);
        itemTv2.setOnClickListener(v -> {
            // 呼叫电话
            if (onActionsClickListener != null) {
                dismissWith(() -> onActionsClickListener.onCallTel());
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_bottom_sheet;
    }

    /**
     * Convenience entry point: constructs the popup with its listener and shows it through a new
     * XPopup builder, in a single call.
     */
    public static void showActionsDialog(Context context, String tel, String wxCode, OnActionsClickListener listener) {
        BottomSheetActionDialog dialog = new BottomSheetActionDialog(context, tel, wxCode)
                .setOnActionsClickListener(listener);
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.asCustom(dialog)
                .show()
        ;
    }

    public interface OnActionsClickListener {
        /**
         * 弹出微信
         */
        void onShowQr();

        /**
         * 执行呼叫电话
         */
        void onCallTel();
    }

}
