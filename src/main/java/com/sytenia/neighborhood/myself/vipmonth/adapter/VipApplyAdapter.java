/*
 * Binds each VIP monthly parking application to a row of item_vip_month and passes row actions out
 * through OnVipItemClickListener. convert fills the text fields and status color. initViewStatus
 * then decides which optional blocks and buttons appear, based on the status value and the item's
 * reapply flag. Implementing LoadMoreModule gives the adapter the load-more footer that the list
 * screen drives.
 */
package com.sytenia.neighborhood.myself.vipmonth.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.ValText;
import com.sytenia.neighborhood.model.vip.VipApplyListBean;

public class VipApplyAdapter extends BaseQuickAdapter<VipApplyListBean.ContentBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * May be null; both click handlers check it before calling.
     */
    private final OnVipItemClickListener onVipItemClickListener;

    public interface OnVipItemClickListener {
        void onReapply(String parkVipMonthId);

        void onDelayApply(String parkVipMonthId);
    }

    public VipApplyAdapter(OnVipItemClickListener onVipItemClickListener) {
        super(R.layout.item_vip_month);
        this.onVipItemClickListener = onVipItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipApplyListBean.ContentBean item) {
        helper.setText(R.id.tv_org_name, item.getOrgName());
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_tel, item.getPhone());
        // Type and status are read without null checks, so every item must carry both.
        helper.setText(R.id.tv_apply_type, item.getType().getText());
        helper.setText(R.id.tv_apply_time, item.getCreateTime());
        TextView statusView = helper.getView(R.id.tv_status);
        statusView.setText(item.getStatus().getText());
        statusView.setTextColor(getStatusColor(item.getStatus().getVal()));
        initViewStatus(helper, item);
    }

    private void initViewStatus(BaseViewHolder helper, VipApplyListBean.ContentBean item) {
        int statusVal = item.getStatus().getVal();
        View conEndTime = helper.getView(R.id.con_end_time);
        View conRemark = helper.getView(R.id.con_remark);

        View conOpt = helper.getView(R.id.con_opt);
        View btnReapply = helper.getView(R.id.btn_reapply);
        View btnApplyDelay = helper.getView(R.id.btn_apply_delay);

        // The date-range and remark blocks are hidden when their text is empty.
        conEndTime.setVisibility(TextUtils.isEmpty(item.getEndTime()) ? View.GONE : View.VISIBLE);
        conRemark.setVisibility(TextUtils.isEmpty(item.getAuditRemark()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            // Only the first ten characters of each time string are shown, joined by " ~ ".
            helper.setText(R.id.tv_end_time, item.getStartTime().subSequence(0, 10) + " ~ " + item.getEndTime().subSequence(0, 10));
        }
        helper.setText(R.id.tv_remark, item.getAuditRemark());

        // Everything is reset to hidden first because rows are recycled; otherwise buttons shown
        // for a previous item would remain.
        conOpt.setVisibility(View.GONE);
        btnReapply.setVisibility(View.GONE);
        btnApplyDelay.setVisibility(View.GONE);
        // Status 4 shows the reapply button, which is enabled only when the reapply value is 2.
        if (statusVal == 4) {
            conOpt.setVisibility(View.VISIBLE);
            btnReapply.setVisibility(View.VISIBLE);
            ValText reapply = item.getReapply();
            if (reapply != null) {
                btnReapply.setEnabled(reapply.getVal() == 2);
                btnReapply.setOnClickListener(v -> {
                    if (onVipItemClickListener != null) {
                        onVipItemClickListener.onReapply(String.valueOf(item.getParkVipMonthId()));
                    }
                });
            } else {
                btnReapply.setEnabled(false);
                // Clears any listener left on the recycled view so a disabled button can't fire an
                // earlier item's action.
                btnReapply.setOnClickListener(null);
            }
        }

        // Status 2 shows the delay button, gated by the same reapply value of 2.
        if (statusVal == 2) {
            conOpt.setVisibility(View.VISIBLE);
            btnApplyDelay.setVisibility(View.VISIBLE);
            ValText reapply = item.getReapply();
            if (reapply != null) {
                btnApplyDelay.setEnabled(reapply.getVal() == 2);
                btnApplyDelay.setOnClickListener(v -> {
                    if (onVipItemClickListener != null) {
                        onVipItemClickListener.onDelayApply(String.valueOf(item.getParkVipMonthId()));
                    }
                });
            } else {
                btnApplyDelay.setEnabled(false);
                btnApplyDelay.setOnClickListener(null);
            }
        }
    }

    private int getStatusColor(int status) {
        // Statuses 1 and 5 are highlighted; every other value, including unknown ones, is shown in
        // grey.
        switch (status) {
            case 1:
            case 5:
                return Color.parseColor("#EC5532");
            case 2:
            case 3:
            case 4:
            default:
                return Color.parseColor("#999999");
        }
    }
}
