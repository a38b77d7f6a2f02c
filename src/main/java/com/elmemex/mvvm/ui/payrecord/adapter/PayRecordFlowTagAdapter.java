/*
 * Shows a list of strings as tags in a flow layout. Each string gets its own TextView, built from
 * the pay-record tag item layout.
 */
package com.elmemex.mvvm.ui.payrecord.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class PayRecordFlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public PayRecordFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The holder is the TextView with id tv_tag inside each inflated item view, and convert
        // writes the string into it.
        return view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag_for_pay_record;
    }
}
