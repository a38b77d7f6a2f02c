/*
 * Wraps a two-option payment picker (the ZHI_FU_BAO row and the WEI_XIN row) plus a rules area in
 * one compound view, and reports which option is chosen. Every constructor stores the context and
 * then calls initViews, which inflates the layout, finds the child views and attaches the row
 * click listeners. A click changes the selection only when it differs from the current one,
 * swapping both indicator drawables together. The selection starts as WEI_XIN without touching
 * either indicator image, so until the first click the indicators show whatever the layout
 * defines. Callers fill and show or hide the rules text.
 */
package com.sytenia.neighborhood.parking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.pay.PayWay;

/**
 * 停车付款方式
 */
public class ParkingPayWayLayout extends LinearLayout {

    /**
     * Stored by each constructor before initViews runs, because initViews inflates from it.
     */
    private Context mContext;
    private View zhifubaoLayout;
    private View weixinLayout;
    private ImageView zhifubaoTag;
    private ImageView weixinTag;
    /**
     * Current choice, read by getSelectedPayWay; only the two set…Checked methods change it after
     * initialisation.
     */
    private PayWay mSelectedPayWay;
    private LinearLayout mPayRulesLl;
    private TextView payRulesText;

    public ParkingPayWayLayout(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public ParkingPayWayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    public ParkingPayWayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children to this LinearLayout, so every
        // findViewById below searches the inflated content.
        View view = LayoutInflater.from(mContext).inflate(R.layout.parking_public_pay, this);
        zhifubaoLayout = view.findViewById(R.id.zhifubao_ll);
        weixinLayout = view.findViewById(R.id.weixin_ll);
        zhifubaoTag = (ImageView) view.findViewById(R.id.zhifubao_iv);
        weixinTag = (ImageView) view.findViewById(R.id.weixin_iv);
        mPayRulesLl = (LinearLayout) view.findViewById(R.id.parking_pay_rules_ll);
        payRulesText = (TextView) view.findViewById(R.id.parking_pay_rules);

        mSelectedPayWay = PayWay.WEI_XIN;


        zhifubaoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips re-selecting the option that is already chosen, so the drawables are
                // swapped only on a real change.
                if (mSelectedPayWay != PayWay.ZHI_FU_BAO) {
                    setZhifubaoChecked();
                }
            }
        });

        weixinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPayWay != PayWay.WEI_XIN) {
                    setWeixinChecked();
                }
            }
        });
    }

    /**
     * Updates the field and both indicators together, so exactly one row shows the selected
     * drawable afterwards.
     */
    private void setZhifubaoChecked() {
        mSelectedPayWay = PayWay.ZHI_FU_BAO;
        zhifubaoTag.setImageResource(R.drawable.paying_choose_selectedl);
        weixinTag.setImageResource(R.drawable.paying_choose_normal);
    }

    private void setWeixinChecked() {
        mSelectedPayWay = PayWay.WEI_XIN;
        zhifubaoTag.setImageResource(R.drawable.paying_choose_normal);
        weixinTag.setImageResource(R.drawable.paying_choose_selectedl);
    }

    public void setPayRulesText(String rules){
        payRulesText.setText(rules);
    }

    public PayWay getSelectedPayWay() {
        return mSelectedPayWay;
    }

    /**
     * 设置规则
     * @param isVisible true 显示规则
     */
    public void setPayRulesVisible(boolean isVisible) {
        // GONE also frees the space the rules area would take, unlike INVISIBLE.
        if (isVisible) {
            mPayRulesLl.setVisibility(View.VISIBLE);
        } else {
            mPayRulesLl.setVisibility(View.GONE);
        }
    }
}
