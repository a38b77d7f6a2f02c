/*
 * Shows a list of strings as tags in an XUI flow layout, the same way XllFlowTagAdapter does. It
 * differs only in using the adapter_item_tag_for_xll_tips layout, whose tv_tag TextView receives
 * each string as-is.
 */
package com.elmemex.mvvm.ui.xll.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

public class XllTipsFlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public XllTipsFlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View view) {
        // The tips layout must also define tv_tag; if it is missing, this returns null and
        // convert() fails on setText.
        return  view.findViewById(R.id.tv_tag);
    }

    @Override
    protected void convert(TextView textView, String s, int position) {
        textView.setText(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag_for_xll_tips;
    }
}
