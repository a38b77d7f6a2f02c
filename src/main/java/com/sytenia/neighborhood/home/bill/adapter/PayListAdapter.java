/*
 * Binds payment records into list rows that show the room name, payment time, amount and trade
 * number. The currency sign and the trade-number label are read from string resources once in the
 * constructor. Each row's values are then prefixed with them.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.model.bill.PayRecordItem;

/**
 * Describe:  待缴清单列表
 */
public class PayListAdapter extends ArrayListAdapter<PayRecordItem> {

    private String RMB ;
    private String receipt_num ;

    public PayListAdapter(Context ct) {
        super(ct);
        // Read once here, after super(ct), so getView only has to concatenate.
        RMB = getString(R.string.RMB);
        receipt_num = getString(R.string.property_trade_code_colon);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = layoutInflater(R.layout.property_item_pay_list, null);
            vh = new ViewHolder();
            vh.house_name = (TextView) convertView.findViewById(R.id.house_name);
            vh.time = (TextView) convertView.findViewById(R.id.time);
            vh.price = (TextView) convertView.findViewById(R.id.price);
            vh.receipt = (TextView) convertView.findViewById(R.id.receipt);
            vh.invoiceLayout = convertView.findViewById(R.id.layout_invoice);
            vh.invoiceTv = convertView.findViewById(R.id.tv_invoice);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Values are shown without formatting: the amount appears directly after the currency
        // string.
        PayRecordItem payRecord = (PayRecordItem) getItem(position);
        vh.house_name.setText(payRecord.getRoomPlusName());
        vh.time.setText(payRecord.getPayTime());
        String yuan = RMB + payRecord.getAmount();
        vh.price.setText(yuan);

        // The trade number follows its label directly, with nothing added between them.
        String receiptt = receipt_num + payRecord.getOutTradeNo();
        vh.receipt.setText(receiptt);
        return convertView;
    }

    /**
     * Holds the views found once for each inflated row.
     */
    class ViewHolder {
        TextView house_name;    //房号
        TextView time;          //缴费时间
        TextView price;         //缴纳金额
        TextView receipt;       //号码
        View invoiceLayout;    //发票按钮布局
        TextView invoiceTv;    //发票按钮
    }
}
