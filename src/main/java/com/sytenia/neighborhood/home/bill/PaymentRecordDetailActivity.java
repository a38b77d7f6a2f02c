/*
 * Shows one payment record that the caller passes in. start() puts a PayRecordItem into the intent
 * as a serializable extra, and onCreate reads it back before filling the views. initView binds the
 * views and writes the house name, the payment labels and the optional discount row. initData
 * writes the amount fields, and setListener wires the back button and gives the record's content
 * list to a PaymentRecordListAdapter. The three run in that order because both later steps use
 * views that only initView binds.
 */
package com.sytenia.neighborhood.home.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.bill.adapter.PaymentRecordListAdapter;
import com.sytenia.neighborhood.model.bill.PayRecordItem;
import com.sytenia.neighborhood.utils.Utils;

public class PaymentRecordDetailActivity extends BaseActivity implements View.OnClickListener {

    private PayRecordItem mPayRecordInfo;
    private View btn_back;
    private TextView title;
    private TextView house_name;
    private ListView listview;
    private TextView total_arrears_amount;
    private TextView total_overdue_amount;
    private TextView total_pay;
    private TextView pay_way;
    private TextView order_num;
    private TextView serial_num;
    private TextView pay_time;
    private PaymentRecordListAdapter mAdapter;

    /**
     * The record goes under the key "payRecordInfo", which onCreate reads with the same key;
     * onCreate casts the result of getSerializableExtra, so the item must arrive as a
     * Serializable.
     */
    public static void start(Activity context, PayRecordItem payRecordInfo) {
        Intent intent = new Intent(context, PaymentRecordDetailActivity.class);
        intent.putExtra("payRecordInfo", payRecordInfo);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_activity_bill_payment_record_detail);
        // This is null when the extra is missing, and initView then skips all of its text setup.
        mPayRecordInfo = (PayRecordItem) getIntent().getSerializableExtra("payRecordInfo");
        initView();
        initData();
        setListener();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        title = findViewById(R.id.tv_title);
        house_name = findViewById(R.id.house_name);
        listview = findViewById(R.id.listview);
        total_arrears_amount = findViewById(R.id.total_arrears_amount);
        total_overdue_amount = findViewById(R.id.total_overdue_amount);
        total_pay = findViewById(R.id.total_pay);
        pay_way = findViewById(R.id.pay_way);
        order_num = findViewById(R.id.order_num);
        serial_num = findViewById(R.id.serial_num);
        pay_time = findViewById(R.id.pay_time);
        View vDiscount = findViewById(R.id.v_discount);
        TextView discount = findViewById(R.id.total_discount);

        title.setText(R.string.property_payment_record_detail);
        if (mPayRecordInfo != null) {
            house_name.setText(mPayRecordInfo.getRoomPlusName());
            String payWay = getString(R.string.property_pay_way_colon) +
                    mPayRecordInfo.getOutTradeTypeName();
            String orderNum = getString(R.string.property_order_num_colon) +
                    mPayRecordInfo.getOutTradeNo();
            String tradeCode = getString(R.string.property_serial_num_colon) +
                    mPayRecordInfo.getTradeCode();
            String payTime;
            // An empty or null pay time leaves only the label, so the word null never appears
            // after it.
            if (TextUtils.isEmpty(mPayRecordInfo.getPayTime())) {
                payTime = getString(R.string.property_pay_time_colon);
            } else {
                payTime = getString(R.string.property_pay_time_colon) +
                        mPayRecordInfo.getPayTime();
            }
            pay_way.setText(payWay);
            order_num.setText(orderNum);
            // The prebuilt tradeCode text is used only when the code is non-empty; otherwise only
            // the label shows, the same rule as the pay time.
            serial_num.setText(TextUtils.isEmpty(mPayRecordInfo.getTradeCode()) ?
                    getString(R.string.property_serial_num_colon) : tradeCode);
            pay_time.setText(payTime);
            String reduceFee = mPayRecordInfo.getReduceAmount();

            // The discount row shows only when the reduce amount is non-empty and Utils.safeParse
            // reads it above zero. For example, "5.00" shows "-5.00", while "0" or an empty value
            // sets the row to GONE so it takes no space.
            if (!TextUtils.isEmpty(reduceFee) && Utils.safeParse(reduceFee) > 0) {
                vDiscount.setVisibility(View.VISIBLE);
                discount.setText("-" + reduceFee);
            } else {
                vDiscount.setVisibility(View.GONE);
            }
        }
    }

    private void setListener() {
        btn_back.setOnClickListener(this);
        mAdapter = new PaymentRecordListAdapter(PaymentRecordDetailActivity.this);
        // Each element of the record's content list becomes one row of the list view.
        mAdapter.setList(mPayRecordInfo.getContent());
        listview.setAdapter(mAdapter);
    }


    private void initData() {
        total_arrears_amount.setText(mPayRecordInfo.getBaseAmount());
        total_overdue_amount.setText(mPayRecordInfo.getLateFee());
        // The order amount is appended after the RMB string resource, unlike the other two
        // amounts, which are shown as they are.
        String total = getString(R.string.RMB) + mPayRecordInfo.getOrderAmount();
        total_pay.setText(total);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here, and it closes the screen.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
