/*
 * Shows the details of one payment record: title, amounts, status, room, payment type, order
 * numbers, time and an optional breakdown list. BaseKActivity gets the layout and title from
 * getLayoutId and getTitleId, and this class fills in initView and initData. initView binds every
 * view that initData writes, so it must run first. The record arrives as a serializable extra,
 * written by start.
 */
package com.sytenia.neighborhood.home.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.home.bill.adapter.DetailSomePayListAdapter;
import com.sytenia.neighborhood.model.bill.PayRecordItem;
import com.sytenia.neighborhood.utils.ListUtils;

public class PayRecordDetailActivity extends BaseKActivity {

    /**
     * Extra key shared by start, which writes it, and initData, which reads it.
     */
    private static final String EXTRA_PAY_INFO = "EXTRA_PAY_INFO";
    private TextView tv_fee_name;
    private TextView tv_fee_amount;
    private TextView tv_pay_state;
    private TextView tv_pay_room;
    private TextView tv_pay_way;
    private TextView tv_real_amount;
    private View con_some;
    private TextView tv_order_num;
    private TextView tv_inner_no;
    private TextView tv_create_time;
    private RecyclerView lv_list;
    private PayRecordItem payRecordItem;

    /**
     * Only takes a PayRecordActivity as the caller.
     */
    public static void start(PayRecordActivity context, PayRecordItem payRecordItem) {
        Intent intent = new Intent(context, PayRecordDetailActivity.class);
        intent.putExtra(EXTRA_PAY_INFO, payRecordItem);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        tv_fee_name = view.findViewById(R.id.tv_fee_name);
        tv_fee_amount = view.findViewById(R.id.tv_fee_amount);
        tv_pay_state = view.findViewById(R.id.tv_pay_state);
        tv_pay_room = view.findViewById(R.id.tv_pay_room);
        tv_pay_way = view.findViewById(R.id.tv_pay_way);
        tv_real_amount = view.findViewById(R.id.tv_real_amount);
        con_some = view.findViewById(R.id.con_some);
        tv_order_num = view.findViewById(R.id.tv_order_num);
        tv_inner_no = view.findViewById(R.id.tv_inner_no);
        tv_create_time = view.findViewById(R.id.tv_create_time);
        lv_list = view.findViewById(R.id.lv_list);

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Without extras, or without the key, payRecordItem stays null and every view keeps its
        // layout default.
        if (extras != null) {
            payRecordItem = (PayRecordItem) extras.getSerializable(EXTRA_PAY_INFO);
        }
        if (payRecordItem != null) {
            tv_fee_name.setText(payRecordItem.getTitle());
            tv_fee_amount.setText(payRecordItem.getOrderAmount());
            tv_pay_state.setText(payRecordItem.getPreStatus().getText());
            // Status value 1 uses color_da5f3e; every other value uses color_999999.
            tv_pay_state.setTextColor(payRecordItem.getPreStatus().getVal() == 1 ?
                    ContextCompat.getColor(this, R.color.color_da5f3e) : ContextCompat.getColor(this, R.color.color_999999));

            tv_pay_room.setText(payRecordItem.getRoomPlusName());
            tv_pay_way.setText(payRecordItem.getOutTradeTypeName());
            // Appends the yuan character to the paid amount.
            tv_real_amount.setText(payRecordItem.getAmount() + "元");
            tv_order_num.setText(payRecordItem.getOutTradeNo());
            tv_inner_no.setText(payRecordItem.getTradeCode());
            tv_create_time.setText(payRecordItem.getCreateTime());
            // The breakdown section needs both a type value of 1 and a non-empty content list.
            // Otherwise the adapter is cleared and the section is hidden with GONE, so it takes no
            // space.
            if (payRecordItem.getPreType().getVal() == 1 && ListUtils.isNotEmpty(payRecordItem.getContent())) {
                con_some.setVisibility(View.VISIBLE);
                lv_list.setAdapter(new DetailSomePayListAdapter(payRecordItem.getContent()));
            } else {
                lv_list.setAdapter(null);
                con_some.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_record_detail;
    }

    @Override
    protected int getTitleId() {
        return R.string.text_pay_detail;
    }


    /**
     * Opens the screen without EXTRA_PAY_INFO, so initData finds no record and fills nothing.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PayRecordDetailActivity.class));
    }
}
