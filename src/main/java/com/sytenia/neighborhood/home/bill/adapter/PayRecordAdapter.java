/*
 * Binds payment records into item_pay_record rows: title, creation time, room name, order amount,
 * and a state label taken from the record's status.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.bill.PayRecordItem;

import java.util.ArrayList;

/**
 * @Description: 缴费记录列表适配器
 **/
public class PayRecordAdapter extends BaseQuickAdapter<PayRecordItem, BaseViewHolder> {

    public PayRecordAdapter() {
        // Starts with an empty list; data is supplied later through the base adapter.
        super(R.layout.item_pay_record, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, PayRecordItem item) {
        holder.setText(R.id.item, item.getTitle());
        holder.setText(R.id.item_sub1, item.getCreateTime());
        holder.setText(R.id.item_sub2, item.getRoomPlusName());
        holder.setText(R.id.item_price, item.getOrderAmount());
        PayRecordItem.PreStatusBean status = item.getPreStatus();
        // A record without a status shows an empty state text instead of failing.
        holder.setText(R.id.item_state, status == null ? "" : status.getText());
    }
}
