/*
 * Binds payment record entries into rows that show a name and a value. The value is a colored
 * span: when the month count is positive it shows the amount in yuan, followed by the month count
 * in a highlight color. Otherwise it shows the entry's type text in black.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.bill.PayRecordItem;
import com.sytenia.neighborhood.utils.SpanUtils;

import java.util.List;

/**
 * @Description: 账单详细支付记录某些账单名单适配器
 **/
public class DetailSomePayListAdapter extends BaseQuickAdapter<PayRecordItem.ContentBean, BaseViewHolder> {

    public DetailSomePayListAdapter(List<PayRecordItem.ContentBean> data) {
        // Rows use item_pay_record_kind, and the list passed in becomes the adapter's data.
        super(R.layout.item_pay_record_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordItem.ContentBean item) {
        helper.setText(R.id.tv_pay_name, item.getName());
        TextView value = helper.getView(R.id.tv_pay_value);
        SpannableStringBuilder builder;
        // Example: amount 120 and month 3 give "120元(3个月)", with "120元" in black and "(3个月)" in
        // the highlight color.
        if (item.getMonth() > 0) {
            builder = new SpanUtils()
                    .append(item.getAmount() + "元").setForegroundColor(ContextCompat.getColor(getContext(), R.color.dk_color_000000))
                    .append("(").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_FF5E33))
                    .append(String.valueOf(item.getMonth())).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_FF5E33))
                    .append("个月)").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_FF5E33)).create();
        } else {
            // An entry without a type shows an empty value instead of dereferencing null.
            String text = item.getType() == null ? "" : item.getType().getText();
            builder = new SpanUtils()
                    .append(text).setForegroundColor(ContextCompat.getColor(getContext(), R.color.dk_color_000000))
                    .create();
        }
        value.setText(builder);
    }
}
