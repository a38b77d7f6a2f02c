/*
 * Shows payment detail entries. Each has a status icon to the left of the item name, a due time
 * shortened to a prefix, the base amount and the late fee.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.model.bill.PayRecordItem;

/**
 * 缴纳记录列表适配器
 */
public class PaymentRecordListAdapter extends ArrayListAdapter<PayRecordItem.ContentBean> {

    public PaymentRecordListAdapter(Context ct) {
        super(ct);
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null){
            view = layoutInflater(R.layout.property_item_bill_pay_detail_list, null);
            vh = new ViewHolder();
            vh.project_name = (TextView)view.findViewById(R.id.project_name);
            vh.date = (TextView) view.findViewById(R.id.date);
            vh.arrears = (TextView) view.findViewById(R.id.arrears);
            vh.latefee = (TextView) view.findViewById(R.id.latefee);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        final PayRecordItem.ContentBean contentsBean = getItem(position);
        // Status 0, 1 and 2 choose the warning, accepted and loading icons, drawn at their
        // intrinsic size to the left of the text.
        switch (contentsBean.getStatus()) {
            case 0:
                vh.project_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_cz_warning, 0, 0, 0);
                break;
            case 1:
                vh.project_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_cz_accept, 0, 0, 0);
                break;
            case 2:
                vh.project_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_cz_loading, 0, 0, 0);
                break;
        }

        vh.project_name.setText(contentsBean.getName());
        String shouldTime = contentsBean.getShouldTime();
        // Only a non-empty due time is shown, cut to its first seven characters.
        if (!TextUtils.isEmpty(shouldTime)) {
            String substring = shouldTime.substring(0, 7);
            vh.date.setText(substring);
        }
        vh.arrears.setText(contentsBean.getBaseAmount());
        vh.latefee.setText(contentsBean.getLateFee());
        return view;
    }

    /**
     * Static, so holders carry no reference to the adapter.
     */
    static class ViewHolder {
        TextView project_name; //项目名称
        TextView date;
        TextView arrears;   //欠费金额
        TextView latefee;   //滞纳金
    }
}
